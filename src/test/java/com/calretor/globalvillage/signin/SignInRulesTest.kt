/*
 * Robolectric tests that drive the login, UAE PASS, one-time-code and register screens against a
 * Backend started fresh for each test, then check the toast shown, the user data in AppPreferences
 * and which backend paths were called. stop closes the backend and clears AuthManager.account, a
 * singleton field that would otherwise carry a UAE PASS account into the next test.
 */
package com.calretor.globalvillage.signin

import android.content.Intent
import android.net.Uri
import auth.AuthManager
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.network.request.user.GVUserRequest
import com.calretor.globalvillage.ui.login.GVLoginActivity
import com.calretor.globalvillage.ui.register.GVRegisterActivity
import com.calretor.globalvillage.ui.register.GVValidateOtpActivity
import com.calretor.globalvillage.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.UserProfile
import standin.Backend
import standin.SignInArea
import java.util.TimeZone

/** The rules sign-in rests on: the form checks, the password and the code the backend checks. */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {
    private lateinit var backend: Backend
    private lateinit var area: SignInArea
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.startForApp()
        area = SignInArea.of(backend)
    }

    @After
    fun stop() {
        backend.close()
        AuthManager.account = null
    }

    /**
     * A count of zero shows the form was refused on the device, before any login request was sent.
     */
    private fun loginCalls() = backend.calls().count { it.endsWith("/gv-user-login") }

    @Test
    fun signedIn_staysSignedInInAnotherTimeZone() {
        AppPreferences.setUserData(context, GVUserData().apply { uid = "42"; firstname = "Mona" })
        val zone = TimeZone.getDefault()
        try {
            // Picks a zone sure to differ from the current default: Tokyo is UTC+9 (9 × 3,600,000
            // ms), so a default already at that offset switches to New York instead.
            TimeZone.setDefault(TimeZone.getTimeZone(if (zone.rawOffset == 9 * 3_600_000) "America/New_York" else "Asia/Tokyo"))
            assertEquals("42", AppPreferences.getUserData(context)?.uid)
        } finally {
            // The default zone is JVM-wide, so it is put back even when the assertion fails;
            // otherwise later tests would run in the shifted zone.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun login_wrongPassword_showsTheBackendsMessageAndStays() {
        area.addUser("sara@example.com", "secret1", "Sara")
        val login = launch<GVLoginActivity>()
        login.type(R.id.etEmail, "sara@example.com")
        login.type(R.id.etPassword, "wrong-one")
        login.tap(R.id.btnSignIn)

        // The reply comes back on a worker thread, so the main looper is idled until its toast
        // shows.
        waitFor { lastToast() != null }
        assertEquals("The email or password is not correct", lastToast())
        assertNull(AppPreferences.getUserData(context))
        assertFalse(login.isFinishing)
    }

    @Test
    fun login_emptyFields_areRefusedBeforeAnyCall() {
        val login = launch<GVLoginActivity>()
        login.tap(R.id.btnSignIn)
        // With both fields empty the email is checked first; the password message appears only
        // once an email is typed.
        assertEquals(context.getString(R.string.enter_your_email), lastToast())

        login.type(R.id.etEmail, "sara@example.com")
        login.tap(R.id.btnSignIn)
        assertEquals(context.getString(R.string.enter_your_password), lastToast())
        assertEquals(0, loginCalls())
    }

    @Test
    fun uaePass_unverifiedAccount_isRefusedWithoutSigningIn() {
        AuthManager.account = UserProfile("784-2", "uuid-2", "sam@example.com", "Sam", "SOP1")
        // UAE PASS is on this season, as the onboarding's home data leaves it.
        AppPreferences.setBelmeTraEnabled(context, true)
        // Built through the controller rather than launch, so the redirect can be delivered to
        // this same activity with newIntent.
        val controller = Robolectric.buildActivity(GVLoginActivity::class.java).setup()
        controller.get().tap(R.id.btnUAELogin)
        // Delivers the sign-in page's redirect, carrying code c2 and state login, as a new intent
        // to the activity that started the sign-in.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("globalvillage://uaepass?code=c2&state=login")))

        assertEquals(context.getString(R.string.sop1msg), lastToast())
        assertEquals(0, loginCalls())
    }

    @Test
    fun otp_wrongCode_makesNoAccount() {
        val user = GVUserRequest.UserData().apply {
            email = "omar@example.com"
            firstname = "Omar"
            pass = "secret1"
        }
        val otp = launch<GVValidateOtpActivity>(
            Intent(context, GVValidateOtpActivity::class.java)
                .putExtra(GVValidateOtpActivity.USER_DATA, GVUserRequest().apply { data = user })
        )
        otp.tap(R.id.resendOtp)
        waitFor { area.lastMailTo("omar@example.com") != null }
        // The code is taken as the last space-separated word of the mail.
        val sent = area.lastMailTo("omar@example.com")!!.substringAfterLast(' ')
        // Types a code that cannot match: 1111 if the sent code is 0000, else 0000.
        otp.type(R.id.etOtp, if (sent == "0000") "1111" else "0000")
        otp.tap(R.id.validateOtp)

        waitFor { lastToast() == "The code is not valid" }
        assertNull(area.user("omar@example.com"))
        assertEquals(0, backend.calls().count { it.endsWith("/gv-register") })
    }

    @Test
    fun register_formFaults_areRefusedBeforeACodeIsSent() {
        val register = launch<GVRegisterActivity>()
        register.tap(R.id.btnCreateAccount)
        assertEquals(context.getString(R.string.enter_your_first_name), lastToast())

        register.type(R.id.etFirstName, "Omar")
        register.type(R.id.etLastName, "Ali")
        // omar@example has no part after a dot and is expected to be refused as an invalid
        // address.
        register.type(R.id.etEmail, "omar@example")
        register.tap(R.id.btnCreateAccount)
        assertEquals(context.getString(R.string.enter_valid_email), lastToast())

        register.type(R.id.etEmail, "omar@example.com")
        register.type(R.id.etMobileNumber, "501234567")
        register.type(R.id.etPassword, "secret1")
        // Every other field is valid by now, so only the differing passwords (secret1 and secret2)
        // can cause this refusal.
        register.type(R.id.etConfirmPassword, "secret2")
        register.tap(R.id.btnCreateAccount)
        assertEquals(context.getString(R.string.confirm_password_not_match), lastToast())
        assertEquals(0, backend.calls().count { it.endsWith("/gv-generate-otp") })
    }
}
