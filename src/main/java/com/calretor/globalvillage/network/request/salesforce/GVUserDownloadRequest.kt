package com.calretor.globalvillage.network.request.salesforce

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of userInstall in GVAPIServices.
 */
class GVUserDownloadRequest(
    @Json(name = "uuid")
    var uuid: String? = null,

    @Json(name = "deviceName")
    var deviceName: String? = null,

    @Json(name = "deviceType")
    var deviceType: String? = null,

    @Json(name = "systemToken")
    var systemToken: String? = null,

    @Json(name = "deviceID")
    var deviceID: String? = null,

    @Json(name = "deviceLanguage")
    var deviceLanguage: String? = null,

    @Json(name = "acceptedPushNotification")
    var acceptedPushNotification: String? = null
) : Serializable
