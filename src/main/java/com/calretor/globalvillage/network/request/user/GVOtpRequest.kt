package com.calretor.globalvillage.network.request.user

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of generateOtp, generateGuestOtp, validateOtp in GVAPIServices.
 */
class GVOtpRequest(
    @Json(name = "data")
    var data: OtpData? = null
) : Serializable {
    class OtpData(
        @Json(name = "email")
        var email: String? = null
    ) : Serializable
}
