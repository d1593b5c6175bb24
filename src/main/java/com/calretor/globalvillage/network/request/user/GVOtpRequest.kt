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
        var email: String? = null,

        /** The code the user was sent, when it is checked. */
        @Json(name = "otp")
        var otp: String? = null
    ) : Serializable
}
