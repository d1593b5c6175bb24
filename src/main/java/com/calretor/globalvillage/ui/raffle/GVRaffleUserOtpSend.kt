/*
 * Sends an OTP request by wrapping the email in the request's data and dispatching a SendOtp
 * profile event.
 */
package com.calretor.globalvillage.ui.raffle

import com.calretor.globalvillage.network.request.user.GVOtpRequest
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent

internal class GVRaffleUserOtpSend
constructor(private val email: String, private val activity: GVRaffleUserInfoActivity) : () -> Unit {
   override fun invoke() {
      val otpRequest = GVOtpRequest()
      val data = GVOtpRequest.OtpData()
      data.email = email
      otpRequest.data = data
      // Loading is switched on before the event is dispatched.
      activity.setLoading(true)
      activity.dispatch(GVProfileEvent.SendOtp(otpRequest))
   }
}
