/*
 * Nests every sign-in value under a data key. One LoginData shape carries the email and password,
 * the device values and the ids of the social sign-ins, so a caller fills only what its kind of
 * sign-in uses.
 */
package com.calretor.globalvillage.network.request.user

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of login, userLogin in GVAPIServices.
 */
class GVLoginRequest(
    @Json(name = "data")
    var data: LoginData? = null
) : Serializable {
    /**
     * salesforceVersion is a boxed Int, so it can stay null instead of being sent as 0. The nested
     * type must stay Serializable for the outer request to serialize.
     */
    class LoginData(
        @Json(name = "email")
        var email: String? = null,

        @Json(name = "pass")
        var pass: String? = null,

        @Json(name = "uuid")
        var uuid: String? = null,

        @Json(name = "sfmcSystemToken")
        var sfmcSystemToken: String? = null,

        @Json(name = "sfmcDeviceId")
        var sfmcDeviceId: String? = null,

        @Json(name = "deviceLanguage")
        var deviceLanguage: String? = null,

        @Json(name = "devicetype")
        var devicetype: String? = null,

        @Json(name = "salesforceVersion")
        var salesforceVersion: Int? = null,

        @Json(name = "googleid")
        var googleid: String? = null,

        @Json(name = "twitterid")
        var twitterid: String? = null,

        @Json(name = "facebookid")
        var facebookid: String? = null,

        @Json(name = "uaepassuuId")
        var uaepassuuId: String? = null,

        @Json(name = "belmetraId")
        var belmetraId: String? = null,

        @Json(name = "socialtype")
        var socialtype: String? = null
    ) : Serializable
}
