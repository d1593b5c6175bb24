/*
 * Holds every result GVRegisterController can report, arranged so that one check in a screen
 * covers several states. Each *Result extends the broader class a screen matches on. An "is
 * UserDataLoaded" branch therefore also catches LoginResult and RegisterResult, and an "is
 * Response" branch catches any of the plain results.
 */
package com.calretor.globalvillage.ui.register.mvi

import com.calretor.globalvillage.base.mvi.MviState
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.model.GVProfileCategoryData
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.user.GVUserDataResponse
import com.calretor.globalvillage.network.response.vip_pack.GVHighestPackResponse

/**
 * What GVRegisterController reports. The controller emits Loading, Error and one *Result per
 * call; the screens wait for the same states under their own names (ShowLoading, Hide,
 * UserDataLoaded, Response ...), so each result is also the state its screens wait for.
 */
sealed class GVRegisterState : MviState {
    open class ShowLoading : GVRegisterState()
    /**
     * An object, so every loading signal is the same instance; screens match it as ShowLoading.
     */
    object Loading : ShowLoading()

    /** An error ends the loading; the screens show no text for it. */
    open class HideLoading : GVRegisterState()
    open class Hide : HideLoading()
    class Error(val message: String) : Hide()

    open class UserDataLoaded(val userDataResponse: GVUserDataResponse) : GVRegisterState()
    open class BaseResponseLoaded(val baseResponse: GVBaseResponse) : GVRegisterState()
    /**
     * Passes the same response up, so response and baseResponse name one object.
     */
    open class Response(val response: GVBaseResponse) : BaseResponseLoaded(response)
    open class HighestPackLoaded(val highestPackResponse: GVHighestPackResponse) : GVRegisterState()

    /**
     * The response must be a GVUserDataResponse, or the cast throws when the state is built; data
     * is kept alongside it.
     */
    class LoginResult(val data: GVUserData?, response: GVBaseResponse) :
        UserDataLoaded(response as GVUserDataResponse)
    class RegisterResult(val data: GVUserData?, response: GVBaseResponse) :
        UserDataLoaded(response as GVUserDataResponse)
    class ResetPasswordResult(val data: GVBaseResponse?, response: GVBaseResponse) : Response(response)
    class GenerateOtpResult(val data: GVBaseResponse?, response: GVBaseResponse) : Response(response)
    class ValidateOtpResult(val data: GVBaseResponse?, response: GVBaseResponse) : Response(response)
    class SetInterestResult(val data: GVBaseResponse?, response: GVBaseResponse) : Response(response)
    class SetMultipleInterestResult(val data: GVBaseResponse?, response: GVBaseResponse) : Response(response)
    class UserInterestResult(val data: GVBaseResponse?, response: GVBaseResponse) : Response(response)
    class CountryResult(val data: List<GVCountry>?, response: GVBaseResponse) : Response(response)
    /**
     * The sign-up screen reads data for the country list, and response.message when data is null.
     */
    class CountryV1Result(val data: List<GVCountry>?, response: GVBaseResponse) : Response(response)
    class ProfileCategoryResult(
        val data: List<GVProfileCategoryData.UserListInterestItem>?,
        response: GVBaseResponse
    ) : Response(response)
    /**
     * The same rule as the login and register results applies here: the response must be a
     * GVHighestPackResponse.
     */
    class HighestPackResult(val data: GVHighestPackResponse.Data?, response: GVBaseResponse) :
        HighestPackLoaded(response as GVHighestPackResponse)
}
