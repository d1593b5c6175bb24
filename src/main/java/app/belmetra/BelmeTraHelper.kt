package app.belmetra

import android.app.Activity
import android.content.Intent
import auth.AuthManager
import auth.ProfileCallback
import profile.ProfileRequest
import profile.UserProfile

/**
 * UAE PASS sign-in through the UAE PASS library's AuthManager: startLogin opens its sign-in, whose
 * answer comes back as a globalvillage:// redirect (GVLoginActivity.onNewIntent ->
 * AuthManager.handleRedirect) and ends in the user's UAE PASS profile. The profile reaches the
 * success callback as SocialLoginData (login_type "belmetra", with the UAE PASS account type and
 * uuid); a sign-in that ends without one reaches the failure callback.
 */
class BelmeTraHelper(private val activity: Activity) {
    private var successCallback: ((SocialLoginData) -> Unit)? = null
    private var failureCallback: ((String?) -> Unit)? = null

    fun setCallbacks(success: ((SocialLoginData) -> Unit)?, failure: ((String?) -> Unit)?) {
        successCallback = success
        failureCallback = failure
    }

    /** The flow (sign-in or sign-up) goes along as the sign-in's state. */
    fun startLogin(isFromLogin: Boolean) {
        val state = if (isFromLogin) "login" else "register"
        AuthManager.fetchProfile(activity, ProfileRequest(ENVIRONMENT, state), object : ProfileCallback {
            override fun onProfileResult(profile: UserProfile?, state: String, error: String?) {
                if (profile == null) {
                    failureCallback?.invoke(error)
                } else {
                    successCallback?.invoke(
                        SocialLoginData(
                            userId = profile.sub,
                            email = profile.email,
                            login_type = SocialLoginFacade.AUTHENTICATION_TYPE_BELMETRA,
                            name = profile.fullnameEN,
                            accountType = profile.userType,
                            uuid = profile.uuid
                        )
                    )
                }
            }
        })
    }

    /** The UAE PASS answer arrives as a redirect, not as an activity result. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    companion object {
        const val ENVIRONMENT = "production"
    }
}
