/*
 * Runs the sign-up screen on the GVRegisterController view model: taps dispatch GVRegisterIntent
 * values, and renderState turns each GVRegisterState that comes back into a dialog, a toast or the
 * next screen. The country list for mobile codes is fetched on first use and kept in countries.
 * The checked form waits in pendingUser until the code request answers, then travels to
 * GVValidateOtpActivity. A social sign-in goes out as a Login intent, and its UserDataLoaded
 * result starts the session through GVValidateOtpActivity.startSession.
 */
package com.calretor.globalvillage.ui.register

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.network.request.user.GVLoginRequest
import com.calretor.globalvillage.network.request.user.GVOtpRequest
import com.calretor.globalvillage.network.request.user.GVUserRequest
import com.calretor.globalvillage.ui.login.GVLoginActivity
import com.calretor.globalvillage.ui.register.mvi.GVRegisterController
import com.calretor.globalvillage.ui.register.mvi.GVRegisterIntent
import com.calretor.globalvillage.ui.register.mvi.GVRegisterState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.normalizeEmail
import app.belmetra.SocialLoginData
import app.belmetra.SocialLoginFacade

/**
 * Sign-up: the form (title, names, email, mobile, password twice), checked field by field; a
 * valid form has a code sent to the email and goes on to GVValidateOtpActivity, which checks
 * the code and creates the account. The social buttons sign up through the same providers as
 * the login screen; the account then goes on to pick its interests.
 */
class GVRegisterActivity :
    GVBaseViewModelActivity<GVRegisterIntent, GVRegisterState, GVRegisterController>(
        GVRegisterController::class.java
    ) {

    /**
     * Created in initViews and null before that, so every use goes through ?.
     */
    private var socialLoginHelper: SocialLoginFacade? = null
    /**
     * Null until a CountryV1Result brings a list; a null list leaves it null, and the next tap
     * fetches again.
     */
    private var countries: List<GVCountry>? = null
    /**
     * Set by submit only after every check passes, and read when the code request answers.
     */
    private var pendingUser: GVUserRequest.UserData? = null

    override fun getLayoutResId(): Int = R.layout.activity_register

    override fun initViews(savedInstanceState: Bundle?) {
        // The first callback receives the provider's SocialLoginData and signs in with it; the
        // second is empty, so nothing happens on that path.
        socialLoginHelper = SocialLoginFacade(activityContext).apply {
            initProviders(google = true, facebook = true, twitter = true, belmetra = true)
            setLoginCallbacks({ signInWith(it) }, { })
        }
    }

    /**
     * Trimmed text, with a blank field read as null: "  " trims to "" and becomes null, so the
     * checks in submit treat it as missing.
     */
    private fun text(id: Int): String? = GVUtils.getViewText(findViewById<TextView>(id))?.trim()?.ifEmpty { null }

    fun selectTilesType() {
        // The picked title is written into selectedTitles and read back in submit. It is never
        // checked, so a form with no title chosen sends a null title.
        val titles = resources.getStringArray(R.array.register_titles)
        AlertDialog.Builder(activityContext)
            .setItems(titles) { _, which -> GVUtils.setViewText(findViewById(R.id.selectedTitles), titles[which]) }
            .show()
    }

    fun selectMobileCode() {
        val list = countries
        // On the first tap with no list, this requests the file for the app language (the Arabic
        // one for "ar" in any case, else the English one), with the current time as timeStamp, and
        // returns. CountryV1Result stores the list and calls this method again, which then takes
        // the other branch.
        if (list == null) {
            val language = AppPreferences.getLanguageCode(activityContext)
            val file = if ("ar".equals(language, ignoreCase = true))
                "gv-user-country-listing-v1-ar.json" else "gv-user-country-listing-v1-en.json"
            dispatchIntent(GVRegisterIntent.GetCountryV1(file, System.currentTimeMillis().toString()))
            return
        }
        // Each row reads as plus, phone code and country name; the field gets only the plus and
        // the code of the row at the picked index.
        val codes = list.map { "+${it.phoneCode} ${it.countryName}" }.toTypedArray()
        AlertDialog.Builder(activityContext)
            .setItems(codes) { _, which ->
                GVUtils.setViewText(findViewById(R.id.etMobileCode), "+" + list[which].phoneCode)
            }
            .show()
    }

    fun hideKeyBoard() = GVUtils.hideKeyboard(activityContext)

    fun openChat() {
        GVUtils.openWebPage(
            "https://chat2ai.cbots.live/static/standalone/bot.html?bot_key=YOUR_BOT_KEY&launch_flow=greetings_20769&env=p",
            getString(R.string.chat),
            activityContext,
            isWithHeader = true
        )
    }

    /** Checks the form in order, showing the first fault only; a valid form asks for a code. */
    fun submit() {
        val email = text(R.id.etEmail)?.normalizeEmail()
        val password = GVUtils.getViewText(findViewById<EditText>(R.id.etPassword))
        // Checks run top to bottom and stop at the first failure, so with the first name set and
        // the last name blank, only enter_your_last_name shows. Unlike the other fields, the
        // password is not trimmed: "12345" (5 chars) fails the length check, and the confirmation
        // must match it exactly.
        val message = when {
            text(R.id.etFirstName) == null -> R.string.enter_your_first_name
            text(R.id.etLastName) == null -> R.string.enter_your_last_name
            email == null -> R.string.enter_your_email
            !GVUtils.isEmailValid(email) -> R.string.enter_valid_email
            text(R.id.etMobileNumber) == null -> R.string.enter_your_mobile_number
            password == null -> R.string.enter_your_password
            password.length < 6 -> R.string.password_check
            password != GVUtils.getViewText(findViewById<EditText>(R.id.etConfirmPassword)) ->
                R.string.confirm_password_not_match
            else -> null
        }
        if (message != null) {
            showToast(getString(message), 2)
            return
        }
        // Everything the account will need is kept here; the code request itself carries only the
        // email.
        pendingUser = GVUserRequest.UserData().apply {
            this.email = email
            title = text(R.id.selectedTitles)
            firstname = text(R.id.etFirstName)
            lastname = text(R.id.etLastName)
            mobileCode = text(R.id.etMobileCode)
            mobilenumber = text(R.id.etMobileNumber)
            pass = password
        }
        dispatchIntent(GVRegisterIntent.GenerateOtp(GVOtpRequest(GVOtpRequest.OtpData(email))))
    }

    fun facebookClick() {
        socialLoginHelper?.logoutFacebook()
    }

    fun googleSignInClick() {
        socialLoginHelper?.logoutGoogle()
    }

    fun twitterSignInClick() {
        socialLoginHelper?.logoutTwitter()
    }

    fun btnRegisterUAE() {
        socialLoginHelper?.setFromLogin(false)
    }

    fun signIn() {
        // finish closes sign-up, so back from the login screen does not return here.
        startActivity(Intent(activityContext, GVLoginActivity::class.java))
        finish()
    }

    fun back() = onBackPressed()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Provider sign-ins return through activity results, so they are passed on to the facade.
        socialLoginHelper?.onActivityResult(requestCode, resultCode, data)
    }

    /** A social account signs up as it signs in: the backend makes its account at first sign-in. */
    private fun signInWith(socialData: SocialLoginData) {
        // Only the provider's own id field is set, except that Belmetra also sets uaepassuuId and
        // socialtype. The device's Android id and "Android" go with every type.
        val loginData = GVLoginRequest.LoginData().apply {
            when (socialData.socialType) {
                SocialLoginFacade.AUTHENTICATION_TYPE_GOOGLE -> googleid = socialData.socialId
                SocialLoginFacade.AUTHENTICATION_TYPE_TWITTER -> twitterid = socialData.socialId
                SocialLoginFacade.AUTHENTICATION_TYPE_FACEBOOK -> facebookid = socialData.socialId
                SocialLoginFacade.AUTHENTICATION_TYPE_BELMETRA -> {
                    uaepassuuId = socialData.uuid
                    belmetraId = socialData.socialId
                    socialtype = socialData.socialType
                }
            }
            email = socialData.email
            uuid = GVUtils.getAndroidId(activityContext)
            devicetype = "Android"
        }
        // The answer arrives as UserDataLoaded, since LoginResult extends it.
        dispatchIntent(GVRegisterIntent.Login(GVLoginRequest(loginData)))
    }

    override fun renderState(state: GVRegisterState) {
        // Matching is by class: Loading counts as ShowLoading and Error as HideLoading, so both
        // reach the first two branches. States this screen does not use fall to else.
        when (state) {
            is GVRegisterState.ShowLoading -> showProgressDialog()
            is GVRegisterState.HideLoading -> dismissProgressDialog()
            is GVRegisterState.CountryV1Result -> {
                dismissProgressDialog()
                countries = state.data
                // A null list shows the server message and keeps countries null; a list reopens
                // the picker at once.
                if (countries != null) selectMobileCode() else showToast(state.response.message, 2)
            }
            is GVRegisterState.UserDataLoaded -> {
                dismissProgressDialog()
                val response = state.userDataResponse
                // Reached after a social sign-in; success signs the account in and moves on to
                // interests.
                if (response.isSuccess) {
                    GVValidateOtpActivity.startSession(activityContext, response.data)
                } else {
                    showToast(response.message, 2)
                }
            }
            is GVRegisterState.GenerateOtpResult -> {
                dismissProgressDialog()
                val user = pendingUser
                // The next screen gets pendingUser wrapped in a GVUserRequest. Without a
                // pendingUser, even a successful answer only shows its message.
                if (state.response.isSuccess && user != null) {
                    startActivity(
                        Intent(activityContext, GVValidateOtpActivity::class.java)
                            .putExtra(GVValidateOtpActivity.USER_DATA, GVUserRequest().apply { data = user })
                    )
                } else {
                    showToast(state.response.message, 2)
                }
            }
            else -> {}
        }
    }
}
