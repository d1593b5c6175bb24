package com.calretor.globalvillage.network.request.user

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Wrapper around UpdateUserData; updateProfile in GVAPIServices takes the nested data.
 */
class GVUpdateUserRequest(
    @Json(name = "data")
    var data: UpdateUserData? = null
) : Serializable {
    /**
     * updateProfile posts this nested data alone.
     */
    class UpdateUserData(
        @Json(name = "uid")
        var uid: String? = null,

        @Json(name = "tid")
        var tid: String? = null,

        @Json(name = "devicetype")
        var devicetype: String? = null,

        @Json(name = "uuid")
        var uuid: String? = null,
        // The personal details the edit screen sends (named as in the user data).
        @Json(name = "title") var title: String? = null,
        @Json(name = "firstname") var firstname: String? = null,
        @Json(name = "lastname") var lastname: String? = null,
        @Json(name = "dateofbirth") var dateofbirth: String? = null,
        @Json(name = "genderid") var genderid: String? = null,
        @Json(name = "mobileCode") var mobileCode: String? = null,
        @Json(name = "mobilenumber") var mobilenumber: String? = null,
        @Json(name = "nationality") var nationality: String? = null,
        @Json(name = "country") var country: String? = null,
        @Json(name = "emirate") var emirate: String? = null,
        @Json(name = "address") var address: String? = null,
        @Json(name = "zipcode") var zipcode: String? = null
    ) : Serializable
}
