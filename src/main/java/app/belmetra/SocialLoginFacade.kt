/*
 * Holds one lazily created manager per login provider and passes Activity calls on to them.
 * initProviders() decides which managers exist, and setLoginCallbacks() and onActivityResult()
 * then reach only those. Callbacks must therefore be set after initProviders(), and a provider
 * enabled later starts with no callbacks. Each manager filters request codes itself, so every
 * result is offered to all of them.
 */
package app.belmetra

import android.app.Activity
import android.content.Intent

class SocialLoginFacade(private val activityContext: Activity) {

    /**
     * Null until enabled through initProviders(). Every forwarding call uses ?. so disabled
     * providers are skipped.
     */
    private var facebookLogin: FacebookLoginManager? = null
    private var googleLogin: GoogleLoginManager? = null
    private var twitterLogin: TwitterLoginManager? = null
    private var belmeTraLogin: BelmeTraHelper? = null

    private fun initFacebook() {
        if (facebookLogin == null) {
            facebookLogin = FacebookLoginManager(activityContext)
        }
    }

    /**
     * The null check means repeated initProviders() calls reuse the existing manager and keep its
     * callbacks.
     */
    private fun initGoogle() {
        if (googleLogin == null) {
            googleLogin = GoogleLoginManager(activityContext)
        }
    }

    private fun initTwitter() {
        if (twitterLogin == null) {
            twitterLogin = TwitterLoginManager(activityContext)
        }
    }

    private fun initBelmeTra() {
        if (belmeTraLogin == null) {
            belmeTraLogin = BelmeTraHelper(activityContext)
        }
    }

    fun initProviders(google: Boolean, facebook: Boolean, twitter: Boolean, belmetra: Boolean) {
        if (google) {
            initGoogle()
        }
        if (facebook) {
            initFacebook()
        }
        if (twitter) {
            initTwitter()
        }
        if (belmetra) {
            initBelmeTra()
        }
    }

    /**
     * Order does not matter here, because each manager checks the request code itself. For
     * example, Google acts only on code 204 and ignores the others.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookLogin?.onActivityResult(requestCode, resultCode, data)
        googleLogin?.onActivityResult(requestCode, resultCode, data)
        twitterLogin?.onActivityResult(requestCode, resultCode, data)
        belmeTraLogin?.onActivityResult(requestCode, resultCode, data)
    }

    fun setLoginCallbacks(loginSuccessCallBack: ((SocialLoginData) -> Unit)? = null, loginFailureCallBack: ((String?) -> Unit)? = null) {
        facebookLogin?.setLoginCallbacks(loginSuccessCallBack, loginFailureCallBack)
        googleLogin?.setLoginCallbacks(loginSuccessCallBack, loginFailureCallBack)
        twitterLogin?.setLoginCallbacks(loginSuccessCallBack, loginFailureCallBack)
        belmeTraLogin?.setCallbacks(loginSuccessCallBack, loginFailureCallBack)
    }

    fun logoutFacebook() {
        facebookLogin?.login()
    }

    fun logoutTwitter(){
        twitterLogin?.login()
    }

    fun logoutGoogle() {
        googleLogin?.signIn()
    }

    fun setFromLogin(isfromLogin:Boolean) {
        belmeTraLogin?.startLogin(isfromLogin)
    }

    /**
     * These are the values stored in SocialLoginData.login_type. Twitter uses its constant, and
     * Google writes the same literal.
     */
    companion object {
        const val AUTHENTICATION_TYPE_FACEBOOK = "facebook"
        const val AUTHENTICATION_TYPE_GOOGLE = "google"
        const val AUTHENTICATION_TYPE_TWITTER = "twitter"
        const val AUTHENTICATION_TYPE_BELMETRA = "belmetra"
    }

}
