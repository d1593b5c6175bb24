package com.calretor.globalvillage.network.request.family_member

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of addEditFamilyMember, removeFamilyMember in GVAPIServices. No caller sets or
 * reads a field of the outer body.
 */
class GVAddEditFamilyMemberRequest : Serializable {
    /**
     * Sent on its own by addFamilyMember and removeFamilyMemberV1.
     */
    class FamilyMemberRequest(
        @Json(name = "memberId")
        var memberId: String? = null,

        @Json(name = "uuid")
        var uuid: String? = null,

        // The member's details, sent by the add and edit form.
        @Json(name = "name") var name: String? = null,
        @Json(name = "relationship") var relationship: String? = null,
        @Json(name = "dob") var dob: String? = null,
        @Json(name = "genderid") var genderid: String? = null
    ) : Serializable
}
