package app.belmetra

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/**
 * Facebook sign-in through the Facebook SDK, like the Google and Twitter managers: login() opens
 * Facebook's sign-in, onActivityResult hands its answer to the SDK, and the signed-in user's id,
 * name, email and picture reach the success callback as SocialLoginData (login_type "facebook").
 * The SDK starts only with the app id the manifest gives it; without one, login() reports a
 * failure.
 */
class FacebookLoginManager(private val activity: Activity) {
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    private var loginSuccessCallback: ((SocialLoginData) -> Unit)? = null
    private var loginFailureCallback: ((String?) -> Unit)? = null

    fun setLoginCallbacks(loginSuccessCallBack: ((SocialLoginData) -> Unit)? = null, loginFailureCallBack: ((String?) -> Unit)? = null) {
        this.loginSuccessCallback = loginSuccessCallBack
        this.loginFailureCallback = loginFailureCallBack
    }

    fun login() {
        if (!FacebookSdk.isInitialized()) {
            loginFailureCallback?.invoke("Facebook sign-in is not set up")
            return
        }
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                fetchUserDetails(result)
            }

            override fun onCancel() {
                loginFailureCallback?.invoke("Login cancelled")
            }

            override fun onError(error: FacebookException) {
                loginFailureCallback?.invoke(error.localizedMessage)
            }
        })
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("email", "public_profile"))
    }

    private fun fetchUserDetails(result: LoginResult) {
        val request = GraphRequest.newMeRequest(result.accessToken) { user, _ ->
            if (user == null) {
                loginFailureCallback?.invoke("Login failed")
            } else {
                loginSuccessCallback?.invoke(
                    SocialLoginData(
                        userId = user.optString("id"),
                        email = user.optString("email").ifEmpty { null },
                        imageUrl = user.optJSONObject("picture")?.optJSONObject("data")?.optString("url"),
                        login_type = SocialLoginFacade.AUTHENTICATION_TYPE_FACEBOOK,
                        name = user.optString("name").ifEmpty { null }
                    )
                )
            }
        }
        request.parameters.putString("fields", "id,name,email,picture")
        request.executeAsync()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
