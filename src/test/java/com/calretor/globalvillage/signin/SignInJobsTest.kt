/*
 * Runs the sign-in jobs on the real activities under Robolectric: email log-in, password reset,
 * sign-up with a mailed code and interests, and the Google, Twitter and redirect sign-ins. Each
 * test starts a fresh backend and its SignInArea, seeds users there, types and taps on an
 * activity, then checks the next started intent, the user stored in AppPreferences and what the
 * backend recorded. stop closes the backend and clears the AuthManager and Twitter accounts that
 * some tests set, so they cannot carry into later tests.
 */
package com.calretor.globalvillage.signin

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import auth.AuthManager
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ui.interests.GVInterestSelectionActivity
import com.calretor.globalvillage.ui.login.GVLoginActivity
import com.calretor.globalvillage.ui.register.GVForgotPasswordActivity
import com.calretor.globalvillage.ui.register.GVRegisterActivity
import com.calretor.globalvillage.ui.register.GVValidateOtpActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.UserProfile
import standin.Backend
import standin.SignInArea

/** The sign-in jobs, each from the screen the welcome screen's buttons open. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    private lateinit var backend: Backend
    private lateinit var area: SignInArea

    @Before
    fun start() {
        backend = Backend.startForApp()
        area = SignInArea.of(backend)
    }

    @After
    fun stop() {
        backend.close()
        // Both accounts are app-wide, so a test that sets one would otherwise affect every later
        // test.
        AuthManager.account = null
        TwitterCore.getInstance().signInAccount = null
    }

    /**
     * A getter, so the application is fetched each time it is used.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun logInWithEmailAndPassword_storesTheUserAndGoesHome() {
        area.addUser("sara@example.com", "secret1", "Sara")
        val login = launch<GVLoginActivity>()
        // Mixed case and a trailing space: the stored mail must come out lower-case and trimmed.
        login.type(R.id.etEmail, "Sara@Example.com ")
        login.type(R.id.etPassword, "secret1")
        login.tap(R.id.btnSignIn)

        assertEquals("com.calretor.globalvillage.ui.home.GVHomeActivity", nextStarted().component?.className)
        assertEquals("sara@example.com", AppPreferences.getUserData(context)?.mail)
        // The stored user type must be "1" after an email log-in.
        assertEquals("1", AppPreferences.getUserType(context))
        // Log-in must also make the highest-pack call.
        assertTrue(backend.calls().contains("POST /api.fairground.example/user-highest-pack-v1"))
    }

    @Test
    fun forgotPassword_sendsTheResetMailAndCloses() {
        area.addUser("sara@example.com", "secret1", "Sara")
        val login = launch<GVLoginActivity>()
        login.tap(R.id.tvForgotPassword)
        // The forgot-password screen is built from the intent the login tap started.
        val forgot = launch<GVForgotPasswordActivity>(nextStarted())
        forgot.type(R.id.etEmail, "sara@example.com")
        forgot.tap(R.id.btnSend)

        waitFor { forgot.isFinishing }
        // The backend recorded a reset mail to that address.
        assertTrue(area.lastMailTo("sara@example.com")!!.startsWith("Reset your password"))
    }

    @Test
    fun signUp_checksTheCodeMakesTheAccountAndSavesInterests() {
        val register = launch<GVRegisterActivity>()
        register.type(R.id.etFirstName, "Omar")
        register.type(R.id.etLastName, "Ali")
        register.type(R.id.etEmail, "omar@example.com")
        register.type(R.id.etMobileNumber, "501234567")
        register.type(R.id.etPassword, "secret1")
        register.type(R.id.etConfirmPassword, "secret1")
        register.tap(R.id.btnCreateAccount)

        val otp = launch<GVValidateOtpActivity>(nextStarted())
        // The code is the last word of the mail the backend sent.
        otp.type(R.id.etOtp, area.lastMailTo("omar@example.com")!!.substringAfterLast(' '))
        otp.tap(R.id.validateOtp)

        val interestsIntent = nextStarted()
        assertEquals(GVInterestSelectionActivity::class.java.name, interestsIntent.component?.className)
        // Once the code is checked, the backend holds the account with the typed password.
        assertEquals("secret1", area.user("omar@example.com")!!.get("pass").asString)
        assertEquals("Omar", AppPreferences.getUserData(context)?.firstname)

        val interests = launch<GVInterestSelectionActivity>(interestsIntent)
        val list = interests.findViewById<RecyclerView>(R.id.rvInterests)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Taps the title in the first interest row; 211 is what that row saves.
        AppHost.tap(AppHost.row(list, 0).findViewById(R.id.child_Title))
        interests.tap(R.id.next)

        assertEquals("com.calretor.globalvillage.ui.home.GVHomeActivity", nextStarted().component?.className)
        assertEquals("211", area.user("omar@example.com")!!.getAsJsonArray("interest")[0].asString)
    }

    @Test
    fun googleButton_opensGoogleSignIn() {
        val login = launch<GVLoginActivity>()
        login.tap(R.id.googleLogin)

        // Only the start is checked: the sign-in hub is started for a result with request code
        // 204.
        val started = shadowOf(login).nextStartedActivityForResult
        assertEquals(204, started.requestCode)
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", started.intent.component?.className)
    }

    @Test
    fun twitterButton_signsInTheTwitterAccount() {
        // The Twitter account is set before launch, so the button signs in with it and its id 77
        // becomes twitterid.
        TwitterCore.getInstance().signInAccount = User(77L, "Lina", "lina@example.com", null)
        val login = launch<GVLoginActivity>()
        login.tap(R.id.twitterLogin)

        assertEquals("com.calretor.globalvillage.ui.home.GVHomeActivity", nextStarted().component?.className)
        assertEquals("77", AppPreferences.getUserData(context)?.twitterid)
    }

    @Test
    fun uaePassRedirect_signsInThroughOnNewIntent() {
        // The account is set before the redirect arrives.
        AuthManager.account = UserProfile("784-1", "uuid-1", "noor@example.com", "Noor", "SOP3")
        // UAE PASS is on this season, as the onboarding's home data leaves it.
        AppPreferences.setBelmeTraEnabled(context, true)
        val controller = org.robolectric.Robolectric.buildActivity(GVLoginActivity::class.java).setup()
        controller.get().tap(R.id.btnUAELogin)
        // The redirect comes back as a new intent to the login activity already running, so the
        // controller is kept to deliver it.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("globalvillage://uaepass?code=c1&state=login")))

        assertEquals("com.calretor.globalvillage.ui.home.GVHomeActivity", nextStarted().component?.className)
        // The backend's user must carry the id from that account.
        assertEquals("784-1", area.user("noor@example.com")!!.get("belmetraId").asString)
        assertNotNull(AppPreferences.getUserData(context))
    }
}
