/*
 * Nests the user's language, device and contact-channel choices under a data key. The same body
 * serves several preference calls, so a call can leave unrelated fields null.
 */
package com.calretor.globalvillage.network.request.user

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of updatePreference, updateLanguage, updateAppLanguage in GVAPIServices.
 */
class GVUpdatePreferenceRequest(
    @Json(name = "data")
    var data: PreferenceData? = null
) : Serializable {
    /**
     * email, sms, whatsapp and phone are nullable Booleans, so null, meaning not set, is distinct
     * from an explicit false.
     */
    class PreferenceData(
        @Json(name = "uid")
        var uid: String? = null,

        @Json(name = "uuid")
        var uuid: String? = null,

        @Json(name = "language")
        var language: String? = null,

        @Json(name = "devicetype")
        var devicetype: String? = null,

        @Json(name = "deviceLanguage")
        var deviceLanguage: String? = null,

        @Json(name = "sfmcSystemToken")
        var sfmcSystemToken: String? = null,

        @Json(name = "sfmcDeviceId")
        var sfmcDeviceId: String? = null,

        @Json(name = "email")
        var email: Boolean? = null,

        @Json(name = "sms")
        var sms: Boolean? = null,

        @Json(name = "whatsapp")
        var whatsapp: Boolean? = null,

        @Json(name = "phone")
        var phone: Boolean? = null
    ) : Serializable
}
