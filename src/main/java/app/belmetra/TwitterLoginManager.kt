/*
 * Runs the Twitter login in three asynchronous steps. login() authorizes through
 * TwitterAuthClient, loginWithSession() requests the email for the session, and fetchUserDetails()
 * verifies credentials and fills a SocialLoginData. The Activity must forward onActivityResult()
 * so the authorize flow can finish. Each step reports errors through failureCallback, only the
 * last step reaches successCallback, and the session lives in TwitterCore's session manager rather
 * than in this class.
 */
package app.belmetra

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.calretor.globalvillage.utils.GVUtils
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.twitter.sdk.android.core.models.User

class TwitterLoginManager(private val context: Context) {
    private var authClient: TwitterAuthClient? = null
    private var successCallback: ((SocialLoginData) -> Unit)? = null
    private var failureCallback: ((String?) -> Unit)? = null
    /**
     * Shared across calls and never reset, so a second login overwrites the fields of the same
     * object.
     */
    private var userData: SocialLoginData? = null

    init {
        initAuthClient()
    }

    private fun initAuthClient() {
        authClient = TwitterAuthClient()
    }

    fun setLoginCallbacks(loginSuccessCallBack: ((SocialLoginData) -> Unit)? = null, loginFailureCallBack: ((String?) -> Unit)? = null) {
        successCallback = loginSuccessCallBack
        failureCallback = loginFailureCallBack
    }

    /**
     * Without a network connection nothing happens and neither callback fires.
     */
    fun login() {
        // With an active session the session is cleared instead of authorizing again
        if (GVUtils.isNetworkAvailable(context))
            if (twitterSession == null)
                // authClient is only assigned in init, so the !! cannot fail here.
                authClient!!.authorize(context as Activity, object : Callback<TwitterSession>() {
                    override fun success(result: Result<TwitterSession>) {
                        loginWithSession(result.data)
                    }

                    override fun failure(e: TwitterException) {
                        failureCallback?.invoke("Failed to authenticate")
                    }
                })
            else
                logout()
    }

    private fun logout() {
        TwitterCore.getInstance().getSessionManager().clearActiveSession()
    }

    fun loginWithSession(twitterSession: TwitterSession?) {
        // The email string returned here is not used. The email comes instead from the User
        // fetched in fetchUserDetails().
        authClient?.requestEmail(twitterSession, object : Callback<String>() {
            override fun success(result: Result<String>) {
                if (userData == null) {
                    userData = SocialLoginData()
                }
                fetchUserDetails()
            }

            override fun failure(exception: TwitterException) {
                failureCallback?.invoke(exception.localizedMessage)
            }
        })
    }

    private fun fetchUserDetails() {
        val twitterApiClient = TwitterCore.getInstance().getApiClient()
        val accountService = twitterApiClient.getAccountService()
        // The flags ask for entities, skip the latest status and include the email, which later
        // fills userData.email.
        val cl = accountService.verifyCredentials(true, false, true)
        cl.enqueue(object : Callback<User>() {
            override fun success(result: Result<User>) {
                val user = result.data
                // A null user ends the flow silently, with no callback.
                user?.let {
                    if (userData == null) {
                        userData = SocialLoginData()
                    }
                    userData?.userId = it.id.toString()
                    userData?.name = it.name
                    userData?.email = it.email
                    userData?.imageUrl = it.profileImageUrl
                    userData?.login_type = SocialLoginFacade.AUTHENTICATION_TYPE_TWITTER
                    successCallback?.invoke(userData!!)
                }
            }

            override fun failure(exception: TwitterException) {
                failureCallback?.invoke(exception.localizedMessage)
            }
        })
    }

    /**
     * Read from TwitterCore on each access, so it reflects sessions created or cleared elsewhere.
     */
    private val twitterSession: TwitterSession?
        get() = TwitterCore.getInstance().getSessionManager().getActiveSession()

    /**
     * All request codes are passed on, and TwitterAuthClient decides which ones belong to its
     * authorize flow.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        authClient?.onActivityResult(requestCode, resultCode, data)
    }
}
