/*
 * Action that asks for a one-time password for a given email: it builds the request and hands it
 * to the activity as a profile event.
 */
package com.calretor.globalvillage.ui.raffle

import com.calretor.globalvillage.network.request.user.GVOtpRequest
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent

internal class OtpSendAction(
    private val email: String,
    private val activity: GVRaffleProfileUpdateActivity
) : () -> Unit {

    override fun invoke() {
        val otpRequest = GVOtpRequest()
        val otpData = GVOtpRequest.OtpData()
        otpData.email = email
        otpRequest.data = otpData

        // The progress view is turned on before the event is sent.
        activity.showProgressView(true)
        activity.sendEvent(GVProfileEvent.SendOtp(otpRequest))
    }
}
