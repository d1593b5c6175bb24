/*
 * Wraps Google Sign-In for an Activity. The constructor builds a client asking for email, profile
 * and id. signIn() either delivers the cached account at once or starts a permission request, and
 * onActivityResult() turns the returned intent into a SocialLoginData. Results reach the caller
 * only through the two callback fields, so setLoginCallbacks() must run before signIn() or results
 * are dropped.
 */
package app.belmetra

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

class GoogleLoginManager(private val context: Context) {
    /**
     * Assigned in init, so it is set before any public method can use it.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    private var loginSuccessCallback: ((SocialLoginData) -> Unit)? = null
    private var loginFailureCallback: ((String?) -> Unit)? = null

    init {
    initGoogleClient()
    }

    private fun initGoogleClient() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestId()
                .build()
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    /**
     * Replaces both callbacks, and passing null for one silences that outcome.
     */
    fun setLoginCallbacks(loginSuccessCallBack: ((SocialLoginData) -> Unit)? = null, loginFailureCallBack: ((String?) -> Unit)? = null) {
        this.loginSuccessCallback = loginSuccessCallBack
        this.loginFailureCallback = loginFailureCallBack
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 204 is the request code used for the permission request in signIn()
        if (requestCode == 204) {
            // A null intent returns without calling either callback. resultCode is never checked,
            // so the intent alone decides success.
            val task = Auth.GoogleSignInApi.getSignInResultFromIntent(data ?: return)
            if (task != null)
                if (task.isSuccess)
                    handleSignInAccount(task.signInAccount)
                else
                    loginFailureCallback?.invoke("Login failed")
        }
    }

    /**
     * A null account produces no callback at all, neither success nor failure.
     */
    private fun handleSignInAccount(results: GoogleSignInAccount?) {
        if (results != null) {
            val data = SocialLoginData(userId = results.id, email = results.email, imageUrl = results.photoUrl?.toString(), login_type = "google", name = results.displayName)
            loginSuccessCallback?.invoke(data)
        }
    }

    fun signIn() {
        val scope_mail = Scope("email")
        val scope_profile = Scope("profile")

        // hasPermissions is false when no account is cached, so a first sign-in always takes the
        // permission-request path.
        val isLoggedIn = GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(context), scope_mail, scope_profile)
        if (!isLoggedIn) {
            mGoogleSignInClient.signOut()
            // The cast requires the context to be an Activity, and a plain Context throws
            // ClassCastException here.
            GoogleSignIn.requestPermissions(
                    context as Activity, 204,
                    GoogleSignIn.getLastSignedInAccount(context),
                    scope_mail,
                    scope_profile
            )
        } else {
            // The cached account is read before signOut() is called and is then delivered as the
            // result.
            val account = GoogleSignIn.getLastSignedInAccount(context)
            mGoogleSignInClient.signOut()
            handleSignInAccount(account)
        }

    }
}
