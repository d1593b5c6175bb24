/*
 * Covers the raffle's profile and draw jobs against a fresh backend, with a signed-in user whose
 * name, email and mobile are already filled in. Each screen is built from a plain intent with
 * open. Then the tests follow the intents it starts and check the thank-you screens. The draw test
 * runs the profile test inside itself, so the draw has a completed profile to show.
 */
package com.calretor.globalvillage.buy

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.ui.cart.GVCheckoutThankYouPageActivity
import com.calretor.globalvillage.ui.cart.GVCheckoutThankYouPageFragment
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.raffle.GVRaffleDrawActivity
import com.calretor.globalvillage.ui.raffle.GVRaffleProfileUpdateActivity
import com.calretor.globalvillage.ui.raffle.GVRaffleUserInfoActivity
import com.calretor.globalvillage.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Backend
import standin.SignInArea

/**
 * The raffle's other jobs: skipping the profile (the raffle's thank-you), completing it later with
 * the emailed code, and the draw. No screen of the app starts the profile update or the draw: they
 * are opened here as the system would.
 */
@RunWith(RobolectricTestRunner::class)
class RaffleJobsTest {
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.startForApp()
        tapsOn()
        // The form's prefilled fields come from this stored user, and the emailed codes go to this
        // address.
        AppPreferences.setUserData(app, GVUserData().apply { uid = "42"; firstname = "Mona"; lastname = "Saeed"; mail = "mona@example.com"; mobilenumber = "501234567" })
        AppPreferences.setShopCartId(app, null)
        GVApplication.setCartData(null)
    }

    @After
    fun stop() {
        backend.close()
    }

    /**
     * Builds the activity from an intent with no extras and takes it to resumed.
     */
    private fun <A : android.app.Activity> open(type: Class<A>): A = Robolectric.buildActivity(type, Intent(app, type)).setup().get()

    /** Skipping the profile, once confirmed, enters the raffle as the form stands and shows its thank-you. */
    @Test
    fun skippedProfileEntersTheRaffleAndThanks() {
        // The skip path is tried with one family ticket in the cart.
        cartOf("PE-FAMILY" to 1)
        val form = open(GVRaffleUserInfoActivity::class.java)
        // Skipping asks for confirmation first. The latest dialog's okay button confirms it.
        form.tap(R.id.skipProfile)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(R.id.okayDialogBtn)!!.performClick()
        val intent = nextStarted()
        // The thank-you is a fragment hosted by the full-screen activity and chosen by this
        // FRAGMENT_ID.
        assertEquals(704, intent.getIntExtra("FRAGMENT_ID", 0))

        val thanks = Robolectric.buildActivity(GVFullScreenActivity::class.java, intent).setup().get()
        thanks.waitForFragment<GVCheckoutThankYouPageFragment>()
        assertEquals("You're in the raffle", thanks.textOf(R.id.raffelMessageTitle))
        // Okay closes the thank-you screen.
        thanks.tap(R.id.btnOkay)
        assertTrue(thanks.isFinishing)
    }

    /** The profile completed later, with the emailed code, thanks the user and leads back to their account. */
    @Test
    fun profileUpdateIsSavedWithTheEmailedCode() {
        val form = open(GVRaffleProfileUpdateActivity::class.java)
        // The last name is prefilled from the stored user.
        assertEquals("Saeed", form.textOf(R.id.etLastName))
        form.type(R.id.etDateOfBirth, "1990-04-01")
        // Nationality and country are set on the activity's properties directly, with no picker.
        form.nationality = GVCountry(countryId = "1", countryCode = "AE", countryName = "Emirati", phoneCode = "971")
        form.country = GVCountry(countryId = "1", countryCode = "AE", countryName = "United Arab Emirates", phoneCode = "971")
        // The first save sends a code by mail and shows the code field. The wait covers both.
        form.tap(R.id.saveProfile)
        AppHost.waitFor { SignInArea.of(backend).lastMailTo("mona@example.com") != null && form.findViewById<android.view.View>(R.id.otpLayout).visibility == android.view.View.VISIBLE }
        // A code that does not match the mailed one is refused with a toast, and the form stays
        // open.
        form.type(R.id.etOtp, "0000")
        form.tap(R.id.saveProfile)
        AppHost.waitFor { lastToast() == "The code is not valid" }
        // The code is the text after "Your code is " in the last mail to the user.
        form.type(R.id.etOtp, SignInArea.of(backend).lastMailTo("mona@example.com")!!.substringAfter("Your code is "))
        form.tap(R.id.saveProfile)

        val intent = nextStarted()
        assertEquals(GVCheckoutThankYouPageActivity::class.java.name, intent.component?.className)
        val thanks = Robolectric.buildActivity(GVCheckoutThankYouPageActivity::class.java, intent).setup().get()
        assertEquals("Your profile is complete", thanks.textOf(R.id.tvThankTitle))
        // Okay opens home with IS_FROM_VIP_PACK set.
        thanks.tap(R.id.btnOkay)
        val home = shadowOf(thanks).nextStartedActivity
        assertEquals(GVHomeActivity::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra("IS_FROM_VIP_PACK", false))
    }

    /** The draw lists its winners; close leaves it. */
    @Test
    fun drawListsItsWinners() {
        // Before any profile is saved, the draw has no winners.
        val empty = open(GVRaffleDrawActivity::class.java)
        AppHost.waitFor { empty.textOf(R.id.tvWinners) == "No winners drawn yet" }
        // Runs the whole profile flow in this test's backend, so the draw opened next has the
        // saved user to list.
        profileUpdateIsSavedWithTheEmailedCode()
        val draw = open(GVRaffleDrawActivity::class.java)
        // The completed user now appears with their prize. Close finishes the screen.
        AppHost.waitFor { draw.textOf(R.id.tvWinners) == "Mona Saeed: A season pass" }
        draw.tap(R.id.closeTicket)
        assertTrue(draw.isFinishing)
    }
}
