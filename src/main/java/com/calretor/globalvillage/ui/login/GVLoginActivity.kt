/*
 * Drives the sign-in screen: it checks email and password input or takes a result from a social
 * provider, builds a login request and sends it to the register controller as an intent. Results
 * come back through onStateChanged as states. A successful user-data state saves the session and
 * then either asks for media for the user or opens home. A successful highest-pack state stores
 * the user type, applies it as an alias and opens home. The flags isFromAccount,
 * isFromDetailsPages and isFromFitness are read from the launching intent in initViews and decide
 * which of these steps run.
 */
package com.calretor.globalvillage.ui.login

import android.graphics.Color
import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import auth.AuthManager
import butterknife.OnClick
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.dialogs.GVNewCommonDialog
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.request.user.GVLoginRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.user.GVUserDataResponse
import com.calretor.globalvillage.network.response.vip_pack.GVHighestPackResponse
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.register.GVForgotPasswordActivity
import com.calretor.globalvillage.ui.register.GVRegisterActivity
import com.calretor.globalvillage.ui.register.mvi.GVRegisterController
import com.calretor.globalvillage.ui.register.mvi.GVRegisterIntent
import com.calretor.globalvillage.ui.register.mvi.GVRegisterState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.normalizeEmail
import com.calretor.globalvillage.utils.show
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.android.synthetic.main.activity_login.*
import navigation.HomeLauncher
import app.belmetra.SocialLoginData
import app.belmetra.SocialLoginFacade
import java.util.Locale

class GVLoginActivity : GVBaseViewModelActivity<GVRegisterIntent, GVRegisterState, GVRegisterController>(GVRegisterController::class.java) {

    override fun getLayoutResId(): Int = R.layout.activity_login
    /**
     * Built in initViews with all four providers enabled. Provider results reach it through
     * onActivityResult.
     */
    var socialLoginHelper: SocialLoginFacade? = null
    var isFromAccount: Boolean = false
    var isFromDetailsPages: Boolean = false
    private var googleSignInClient: GoogleSignInClient? = null
    private var isFromFitness: Boolean = false
    /**
     * Remembers the last belmetra login data so the deactivated-account dialog can send the same
     * login again.
     */
    private var belmeTraData: SocialLoginData? = null

    override fun onViewModelBound() {}

    @OnClick(2131363132)
    fun back() = onBackPressed()


    /**
     * Every loaded state dismisses the progress dialog before it is handled, so a spinner shown by
     * ShowLoading does not stay up. States not listed here are ignored.
     */
    override fun onStateChanged(state: GVRegisterState) {
        when (state) {
            is GVRegisterState.ShowLoading -> showProgressDialog()
            is GVRegisterState.HideLoading -> dismissProgressDialog()
            is GVRegisterState.UserDataLoaded -> {
                dismissProgressDialog()
                handleUserDataResponse(state.userDataResponse)
            }

            is GVRegisterState.BaseResponseLoaded -> {
                dismissProgressDialog()
                handleBaseResponse(state.baseResponse)
            }

            is GVRegisterState.HighestPackLoaded -> {
                dismissProgressDialog()
                handlePackResponse(state.highestPackResponse)
            }

            else -> {}
        }
    }

    private fun handlePackResponse(response: GVHighestPackResponse) {
        // Only a status of exactly 1000 counts as success here. A null or any other code is
        // silently ignored, with no toast and no navigation.
        if (response.getStatusCode() != null && 1000 == response.getStatusCode()) {
            AppPreferences.setUserType(activityContext, response.getData()?.getUserType()?.toString())
            // Must run after setUserType, because persistSfmcToken reads back the value just
            // stored.
            persistSfmcToken()
            navigateToHome()
        }
    }

    private fun handleBaseResponse(response: GVBaseResponse) {
        // Both branches show the server message. Only the second toast argument differs, 2 for a
        // null or non-1000 status and 1 for 1000.
        if (response.getStatusCode() == null || 1000 != response.getStatusCode()) {
            showToast(response.getMessage(), 2)
        } else {
            showToast(response.getMessage(), 1)
        }
    }

    private fun handleUserDataResponse(response: GVUserDataResponse) {
        if (response.getStatusCode() == null || 1000 != response.getStatusCode()) {
            // A failed response flagged as deactivated opens a dialog that can resend the login
            // instead of only showing a toast.
            if (response.getDeactivated() == true) {
                showDeactivatedDialog(response.getMessage())
            } else {
                showToast(response.getMessage(), 2)
            }
        } else {
            // The session is saved before the user type is checked, so both branches below run
            // with the user already stored.
            saveUserSession(response.getData())

            if (response.getData()?.getUserType() != null) {
                // When any of the three flags is set, no media request is sent and no navigation
                // starts from this method.
                if (!isFromAccount && !isFromDetailsPages) {
                    if (!isFromFitness) {
                        requestMediaForUser(response.getData())
                    }
                }
            } else {
                // A missing user type skips the media step and goes straight to home.
                navigateToHome()
            }
        }
    }

    private fun requestMediaForUser(data: GVUserData?) {
        // Only the uid of the user data is copied into the media request. A null data gives a null
        // id.
        GVMediaRequest().let {
            it.drupalUserId = data?.getUid()
            dispatchIntent(GVRegisterIntent.FetchMedia(it))
        }
    }

    private fun showDeactivatedDialog(message: String?) {
        GVNewCommonDialog(activityContext).apply {
            msg = message
            posBtnText = getString(R.string.revercification)
            negBtnText = getString(R.string.cancel)
            show()
            setConfirmBtnListener {
                // belmeTraData is only set by a UAE Pass login, so after an email or other social
                // login this button just closes the dialog.
                belmeTraData?.let { sendSocialLogin(it) }
                dismiss()
            }
            setCancelBtnListener {
                dismiss()
            }

        }.build().show()
    }

    private fun saveUserSession(data: GVUserData?) {
        // The stored shop cart id is reset on every successful login, whatever the user data
        // holds.
        AppPreferences.setShopCartId(activityContext, "")
        GVApplication.onUserLogin()
        data?.let {
            // The profile id is set in the SDK callback when the SDK is ready. The user data is
            // stored right away.
            SFMCSdk.requestSdk { sdk -> setSalesforceProfile(it, sdk) }
            AppPreferences.setUserData(activityContext, it)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {

        isFromAccount = intent.getBooleanExtra("IS_FROM_ACCOUNT", false)

        isFromFitness = intent.getBooleanExtra("IS_FROM_FITNESS", false)

        isFromDetailsPages = intent.getBooleanExtra("IS_FROM_DETAILS_PAGES", false);

        // The UAE login button and the OR divider are shown or hidden together by the same
        // preference.
        if (AppPreferences.isBelmeTraEnabled(activityContext)) {
            btnUAELogin.show()
            layoutOR.show()
        } else {
            btnUAELogin.hide()
            layoutOR.hide()
        }
        updateBelmeTraButtonImage()

        // Sign-up is hidden when the screen is opened from the details pages or fitness.
        if (isFromDetailsPages || isFromFitness) {
            signUp.hide()
        } else {
            signUp.show()
        }

        GVUtils.setViewText(tvPageTitle, activityContext.resources.getString(R.string.sign_in))
        setupGoogleSignIn()
        socialLoginHelper = SocialLoginFacade(activityContext).apply {
            initProviders(
                twitter = true,
                google = true,
                facebook = true,
                belmetra = true
            )
            // Belmetra accounts of type SOP1 are refused: a message is shown, web cookies are
            // cleared and no request is sent. Every other result is forwarded to sendSocialLogin.
            // The failure callback is empty.
            setLoginCallbacks({
                if (it.socialType.equals("belmetra") && it.accountType.equals("SOP1")) {
                    GVUtils.showLongToast(activityContext, getString(R.string.sop1msg), 2)
                    clearCookies()
                } else sendSocialLogin(it)

            }, { })
        }

        card_view_buttons?.setOnClickListener {
            GVUtils.hideKeyboard(activityContext)
        }

        AnalyticsLogger.logScreen(this, "Login")

        chatFab.hide()
        hideSystemUi()
        setStatusBarColor(Color.TRANSPARENT)
    }

    private fun updateBelmeTraButtonImage() {
        // Check if the language code is Arabic (ar)
        if ("ar".equals(AppPreferences.getLanguageCode(activityContext), ignoreCase = true)) {
            btnUAELogin.setImageResource(R.drawable.belmetra_ar_signin_selector)
        } else {
            btnUAELogin.setImageResource(R.drawable.belmetra_signin_selector)
        }
    }

    /**
     * Sends a social login request for the provider the user signed in with.
     */
    private fun sendSocialLogin(socialData: SocialLoginData) {
        val request = GVLoginRequest()
        val loginData = GVLoginRequest.LoginData()

        loginData.apply {
            // Only the id field for the matching provider is filled. An unknown socialType sends a
            // request with just the device fields below.
            when (socialData.socialType) {
                "google" -> googleid = socialData.socialId

                "twitter" -> twitterid = socialData.socialId

                "belmetra" -> {
                    // Only belmetra logins also send uuid, social type and email, and save the
                    // data for a later retry from the deactivated dialog.
                    belmeTraData = socialData
                    uaepassuuId = socialData.uuid
                    belmetraId = socialData.socialId
                    socialtype = socialData.socialType
                    email = socialData.email
                }

                "facebook" -> facebookid = socialData.socialId
            }
            // The same device and marketing fields are set as in submit, so both login paths send
            // matching device details.
            uuid = GVUtils.getAndroidId(activityContext)
            sfmcSystemToken = AppPreferences.getSystemToken(activityContext)
            sfmcDeviceId = AppPreferences.getSfmcDeviceId(activityContext)
            deviceLanguage = Locale.getDefault().displayLanguage
            devicetype = "Android"
            salesforceVersion = 1
        }

        request.data = loginData
        dispatchIntent(GVRegisterIntent.Login(request))
    }

    private fun setupGoogleSignIn() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }


    @OnClick(2131364327)
    fun signUpClick() {
        logAccountEvent("sign_up")
        startActivity(Intent(activityContext, GVRegisterActivity::class.java))
        AnalyticsLogger.trackEvent("SignInRedirectSignUpClicked", "SelectedItem", "SignInRedirectSignUpClicked")
    }

    @OnClick(2131364657)
    fun forgotPasswordClick() {
        logAccountEvent("password_link", "forgot_password")
        startActivity(Intent(activityContext, GVForgotPasswordActivity::class.java))
        AnalyticsLogger.trackEvent("SignInRedirectForgotPasswordClicked", "SelectedItem", "SignInRedirectForgotPasswordClicked")
    }

    @OnClick(2131362152)
    fun submit() {
        // Checks run in order and stop at the first failure. A null email, then an invalid
        // normalized email, then a null password, then a short one.
        if (GVUtils.getViewText(etEmail) == null) {
            showToast(activityContext.resources.getString(R.string.enter_your_email), 2)
        } else if (!GVUtils.isEmailValid(GVUtils.getViewText(etEmail)?.normalizeEmail())) {
            showToast(activityContext.resources.getString(R.string.enter_valid_email), 2)
        } else if (GVUtils.getViewText(etPassword) == null) {
            showToast(activityContext.resources.getString(R.string.enter_your_password), 2)
        } else if ((GVUtils.getViewText(etPassword)?.length ?: 0) < 6) {
            showToast(activityContext.resources.getString(R.string.password_check), 2)
        } else {
            logAccountEvent("sign_in")

            val request = GVLoginRequest()
            val data = GVLoginRequest.LoginData().apply {
                // The normalized email is sent, the same value that passed the validity check.
                email = GVUtils.getViewText(etEmail)?.normalizeEmail()
                pass = GVUtils.getViewText(etPassword)
                uuid = GVUtils.getAndroidId(activityContext)
                sfmcSystemToken = AppPreferences.getSystemToken(activityContext)
                sfmcDeviceId = AppPreferences.getSfmcDeviceId(activityContext)
                deviceLanguage = Locale.getDefault().displayLanguage
                devicetype = "Android"
                salesforceVersion = 1
            }
            request.data = data
            dispatchIntent(GVRegisterIntent.Login(request))
        }
    }

    @OnClick(2131362884)
    fun googleSignInClick() {
        logAccountEvent("socialmedia_icons", "google")
        // The click only calls the facade. The Google flow itself and its result go through
        // socialLoginHelper and onActivityResult.
        socialLoginHelper?.logoutGoogle()
        AnalyticsLogger.trackEvent("SignInWithGoogleClicked", "SelectedItem", "SignInWithGoogleClicked")
    }

    @OnClick(2131364834)
    fun twitterSignInClick() {
        logAccountEvent("socialmedia_icons", "twitter")
        socialLoginHelper?.logoutTwitter()
        AnalyticsLogger.trackEvent("SignInWithTwitterClicked", "SelectedItem", "SignInWithTwitterClicked")
    }

    @OnClick(2131362791)
    fun facebookClick() {
        logAccountEvent("socialmedia_icons", "facebook")
        socialLoginHelper?.logoutFacebook()
        AnalyticsLogger.trackEvent("SignInWithFacebookClicked", "SelectedItem", "SignInWithFacebookClicked")
    }

    @OnClick(2131362158)
    fun getUAEProfile() {
        logAccountEvent("socialmedia_icons", "belmetra")
        // Marks the facade as started from the login screen. Its result comes back through the
        // callback set in initViews.
        socialLoginHelper?.setFromLogin(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Passes every activity result to the facade so the provider results can reach the login
        // callback.
        socialLoginHelper?.onActivityResult(requestCode, resultCode, data)
    }

    private fun setSalesforceProfile(data: GVUserData, sdk: SFMCSdk) {
        // Set the profile ID (contact key) when a Salesforce ID is available
        if (data.salesfoceId != null && !data.salesfoceId.isNullOrBlank()) {
            sdk.identity.setProfileId(data.salesfoceId.toString())
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs when the already open activity gets a new intent, for example a redirect back from
        // a browser sign-in.
        handleDeepLink(intent)
    }

    private fun handleDeepLink(intent: Intent?) {
        // Get the data from the intent (the URI)
        if (intent != null && intent.data != null) {
            val uri: Uri = intent.data!!
            // The scheme compare is exact and case-sensitive. Intents with other schemes or no
            // data are ignored.
            if ("globalvillage" == uri.scheme) {
                AuthManager.handleRedirect(intent.dataString)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreen(activityContext, "Login")
    }

    // Chat bot
    @OnClick(2131362321)
    fun openChat() {
        val title = activityContext.resources.getString(R.string.chat)
        GVUtils.openWebPage(
            "https://chat2ai.cbots.live/static/standalone/bot.html?bot_key=YOUR_BOT_KEY&launch_flow=greetings_20769&env=p",
            title,
            activityContext,
            isWithHeader = true
        )
    }

    private fun logAccountEvent(categoryEventValue: String, action: String? = null) {
        // Action is only added when given. For example, logAccountEvent("password_link",
        // "forgot_password") sends Category, Action and screenName, while
        // logAccountEvent("sign_in") sends only Category and screenName.
        val bundle = Bundle().apply {
            putString("Category", categoryEventValue)
            if (action != null) {
                putString("Action", action)
            }
            putString("screenName", "Login")
        }

        AnalyticsHelper.logEvent("account_screen", bundle, activityContext)
    }

    private fun persistSfmcToken() {
        // A null stored user type skips both the alias and the old-type update.
        AppPreferences.getUserType(activityContext)?.let {
            GVUtils.applyUserTypeAlias(activityContext, it)
            AppPreferences.setUserOldType(activityContext, it)
        }
    }

    private fun clearCookies() {
        // removeAllCookies works asynchronously with an empty callback. flush then writes the
        // cookie store to disk.
        CookieManager.getInstance().removeAllCookies {}
        CookieManager.getInstance().flush()
    }


    private fun navigateToHome() {
        // HomeLauncher is prepared before the home activity is started.
        HomeLauncher.prepare(activityContext)
        startActivity(Intent(activityContext, GVHomeActivity::class.java))
    }
}
