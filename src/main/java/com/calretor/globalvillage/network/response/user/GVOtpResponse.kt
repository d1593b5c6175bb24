package com.calretor.globalvillage.network.response.user

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of generateOtp, generateGuestOtp in GVAPIServices.
 */
class GVOtpResponse : GVBaseResponse(), Serializable
