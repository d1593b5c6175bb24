package com.calretor.globalvillage.ui.register.mvi

import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.request.user.GVAddInterestRequest
import com.calretor.globalvillage.network.request.user.GVAddMultipleInterestRequest
import com.calretor.globalvillage.network.request.user.GVLoginRequest
import com.calretor.globalvillage.network.request.user.GVOtpRequest
import com.calretor.globalvillage.network.request.user.GVUserRequest

/**
 * What the sign-in, registration and interest screens ask GVRegisterController for. The screens
 * name two calls differently from the controller: ForgotPassword is its ResetPassword (the reset
 * link by mail) and FetchMedia its HighestPack (the user's highest pack after login).
 */
sealed class GVRegisterIntent : MviIntent2 {
    class RegisterV1(val data: GVUserRequest.UserData) : GVRegisterIntent()
    class Register(val request: GVUserRequest) : GVRegisterIntent()
    class Login(val request: GVLoginRequest) : GVRegisterIntent()
    class GenerateOtp(val request: GVOtpRequest) : GVRegisterIntent()
    class ValidateOtp(val request: GVOtpRequest) : GVRegisterIntent()
    class SetUserInterest(val request: GVAddInterestRequest) : GVRegisterIntent()
    class SetMultipleInterest(val request: GVAddMultipleInterestRequest) : GVRegisterIntent()
    object GetUserInterest : GVRegisterIntent()
    open class ResetPassword(val request: GVUserRequest) : GVRegisterIntent()
    class ForgotPassword(request: GVUserRequest) : ResetPassword(request)
    open class HighestPack(val request: GVMediaRequest?) : GVRegisterIntent()
    class FetchMedia(request: GVMediaRequest) : HighestPack(request)
    class GetCountry(val url: String, val timeStamp: String) : GVRegisterIntent()
    class GetCountryV1(val url: String, val timeStamp: String) : GVRegisterIntent()
    object GetProfileCategory : GVRegisterIntent()
}
