/*
 * Maps a details page with texts, image and feature lists, a submissions_open switch with its
 * message, a TermsCondition link, and two pick-lists: categories and kids_current_grade. Category
 * extends Grade, so both lists expose nid and title the same way and a Category can be passed
 * wherever a Grade is expected; Category alone adds min_age. Every field is nullable, so a missing
 * key leaves null.
 */
package com.calretor.globalvillage.network.response.sydeza

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVSydeZaDetailsResponse(
    @Json(name = "data") val data: SydeZaData? = null
) : GVBaseResponse(), Serializable {

    /**
     * Travels in an Intent under "DATA".
     */
    class SydeZaData(
        @Json(name = "title") val title: String? = null,
        @Json(name = "body") val body: String? = null,
        @Json(name = "multiple_image") val multiple_image: List<String>? = null,
        @Json(name = "features") val features: List<String>? = null,
        @Json(name = "submissions_open") val submissions_open: Boolean? = null,
        @Json(name = "submissions_message") val submissions_message: String? = null,
        @Json(name = "terms_condition") val terms_condition: TermsCondition? = null,
        @Json(name = "cta_button_text") val cta_button_text: String? = null,
        @Json(name = "kids_form_heading") val kids_form_heading: String? = null,
        @Json(name = "categories") val categories: List<Category>? = null,
        @Json(name = "kids_current_grade") val kids_current_grade: List<Grade>? = null,
        @Json(name = "count_me") val count_me: String? = null,
        @Json(name = "contest_release_fOrm") val contest_release_fOrm: String? = null,
        @Json(name = "terms_cond") val terms_cond: String? = null
    ) : Serializable

    /**
     * Nullable as a whole, so reading url needs a null check on terms_condition first.
     */
    class TermsCondition(
        @Json(name = "title") val title: String? = null,
        @Json(name = "url") val url: String? = null
    ) : Serializable

    /** A grade with the youngest age it takes. */
    class Category(
        nid: String? = null,
        title: String? = null,
        @Json(name = "min_age") val min_age: Int? = null
    ) : Grade(nid, title)

    /**
     * Open so Category can extend it; Category inherits Serializable from here rather than
     * declaring it.
     */
    open class Grade(
        @Json(name = "nid") val nid: String? = null,
        @Json(name = "title") val title: String? = null
    ) : Serializable
}
