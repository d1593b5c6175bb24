/*
 * Moshi parses the response into a GVBaseResponse subclass whose only field, data, is a nested
 * Data that bundles the option groups. Each group type is nested rather than inner, so it
 * serializes without holding the outer response. Most item types carry a tid and a name. Several
 * also have a var selected flag, which can be flipped in place after parsing.
 */
package com.calretor.globalvillage.model

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getProfileCategory and getInterestCategory in GVAPIServices: the option lists of
 * the profile screens.
 */
class GVProfileCategoryData(
    @Json(name = "data")
    val data: Data? = null
) : GVBaseResponse(), Serializable {

    /**
     * Each group is nullable and stays null when its key is missing. Interests arrive as
     * categories that each hold their own subInterest list, so per-interest selection sits on
     * SubInterestDataItem, not on the category.
     */
    class Data(
        @Json(name = "userListInterest")
        val userListInterest: List<UserListInterestItem>? = null,

        @Json(name = "getInTouch")
        val getInTouch: CommunicationData? = null,

        @Json(name = "hearAbout")
        val hearAbout: CommunicationData? = null,

        @Json(name = "entertainment")
        val entertainment: CommunicationData? = null,

        @Json(name = "visitReason")
        val visitReason: VisitReasonData? = null,

        @Json(name = "unsubscribeNewsletter")
        val unsubscribeNewsletter: UnsubscribeNewsletterData? = null,

        @Json(name = "familyRelation")
        val familyRelation: List<FamilyRealtion>? = null
    ) : Serializable

    /** An interest category and the interests in it. */
    class UserListInterestItem(
        @Json(name = "tid")
        val tid: String? = null,

        @Json(name = "name")
        val name: String? = null,

        @Json(name = "subInterest")
        val subInterest: List<SubInterestDataItem>? = null
    ) : Serializable

    /**
     * Has no fields, so a non-null instance records only that the key held a value.
     */
    class CommunicationData : Serializable

    class UnsubscribeNewsletterData : Serializable

    class FamilyRealtion : Serializable

    /**
     * The data list is null, not empty, when its key is missing, so callers check it before
     * iterating.
     */
    class VisitReasonData(
        @Json(name = "title")
        val title: String? = null,

        @Json(name = "data")
        val data: List<VisitReasonItem>? = null
    ) : Serializable

    /**
     * selected, position (rank 1 to 3) and adapterPosition are changed on the device as the user
     * ranks the reasons.
     */
    class VisitReasonItem(
        @Json(name = "tid")
        val tid: String? = null,

        @Json(name = "name")
        val name: String? = null,

        @Json(name = "selected")
        var selected: Boolean? = null,

        @Json(name = "position")
        var position: Int? = null,

        @Json(name = "adapterPosition")
        var adapterPosition: Int? = null
    ) : Serializable

    /**
     * Only selected is a var, so a choice can be toggled on the parsed object while tid and name
     * stay fixed.
     */
    class SubInterestDataItem(
        @Json(name = "tid")
        val tid: String? = null,

        @Json(name = "name")
        val name: String? = null,

        @Json(name = "selected")
        var selected: Boolean? = null
    ) : Serializable

    /**
     * As with SubInterestDataItem, only selected is mutable; slug is read-only alongside tid and
     * name.
     */
    class UnsubscribeNewsletterItem(
        @Json(name = "tid")
        val tid: String? = null,

        @Json(name = "name")
        val name: String? = null,

        @Json(name = "slug")
        val slug: String? = null,

        @Json(name = "selected")
        var selected: Boolean? = null
    ) : Serializable
}
