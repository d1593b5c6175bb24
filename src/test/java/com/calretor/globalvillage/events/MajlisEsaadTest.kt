/*
 * Covers two flows. The first books majlis tables from the majlis screen into the cart and goes on
 * to checkout. The second adds an Esaad card with a front photo from the account tab. A third test
 * calls the slot API directly to check how much room a slot has. Every test starts its own backend
 * and stores a user. ramadanMajlis on GVApplication is cleared before each test so that no majlis
 * data carries over between tests.
 */
package com.calretor.globalvillage.events

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.home.click
import com.calretor.globalvillage.home.idle
import com.calretor.globalvillage.home.tapsOn
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.slot.GVSlotRequest
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.esaad.GVEsaadCardAccountActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.majlis.GVMajlisCheckAvailabilityActivity
import com.calretor.globalvillage.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Backend
import java.time.LocalDate

/** Booking majlis tables from the majlis screen, and adding an Esaad card from the account tab. */
@RunWith(RobolectricTestRunner::class)
class MajlisEsaadTest {
    private lateinit var backend: Backend
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.startForApp()
        tapsOn()
        AppPreferences.setUserData(context, GVUserData().apply { uid = "42"; firstname = "Mona" })
        // A static value that would otherwise survive from one test to the next.
        com.calretor.globalvillage.app.GVApplication.ramadanMajlis = null
    }

    @After
    fun stop() {
        backend.close()
    }

    @Test
    fun majlisTablesAreBookedIntoTheCartAndGoOnToCheckout() {
        val home = AppHost.launch()
        // Opens the majlis screen directly with FRAGMENT_ID 62 instead of going through the home
        // screen.
        home.startActivity(Intent(home, GVFullScreenActivity::class.java).putExtra("FRAGMENT_ID", 62))
        val majlis = AppHost.next(home)
        click(majlis.findViewById(R.id.ramadanMajlisBuyNow))
        // Buy now may not start the next screen at once, so the test waits until an activity has
        // been started before taking it.
        AppHost.waitFor { shadowOf(majlis).peekNextStartedActivity() != null }
        val booking = AppHost.next(majlis) as GVMajlisCheckAvailabilityActivity

        // One tap on the two-plus tables, which later shows up as quantity 2 in the cart.
        click(booking.findViewById(R.id.noTable2Plus))
        click(booking.findViewById(R.id.checkAvailability))
        val slots = booking.findViewById<RecyclerView>(R.id.slotList)
        // Checking availability fills the list with six slots; the first one is picked.
        AppHost.waitFor { slots.adapter?.itemCount == 6 }
        click(AppHost.row(slots, 0))
        click(booking.findViewById(R.id.addToCartSlot))
        // The checkout button shows only after the add to cart has finished.
        AppHost.waitFor { booking.findViewById<android.view.View>(R.id.checkoutSlot).isShown }
        assertEquals(2, com.calretor.globalvillage.app.GVApplication.getCartData()?.items?.first()?.quantity)

        click(booking.findViewById(R.id.checkoutSlot))
        // nextStartedActivity takes the intent off the queue, so this check can run only once.
        assertEquals(GVCheckoutDetailsActivity::class.java.name, shadowOf(booking).nextStartedActivity.component?.className)
    }

    /**
     * Calls the slot API synchronously through blockingFirst and returns the named slot's
     * isAvailable. It returns null if data or slots are missing, and first throws if no slot has
     * that id.
     */
    private fun slotFree(date: String, tables: Int, slot: String): Boolean? {
        val reply = GVAPIRetrofitClient.createApiServices(context).getRamadanSlots(GVSlotRequest(date, tableSix = tables)).blockingFirst()
        return reply.data?.slots?.first { it.id == slot }?.isAvailable
    }

    @Test
    fun aSlotIsOfferedWhileItHasRoomForTheTablesAndNoPastDay() {
        // LocalDate.toString gives the yyyy-MM-dd form sent as the date; tomorrow is used so the
        // day is never in the past.
        val day = LocalDate.now().plusDays(1).toString()
        val api = GVAPIRetrofitClient.createApiServices(context)
        // A fresh slot S3 has room for six tables.
        assertEquals(true, slotFree(day, 6, "S3"))
        // Books four tables of four on S3 for the same day; 1000 means the booking went into the
        // cart.
        val cart = api.ramadanAddToCart(com.calretor.globalvillage.network.request.cart.GVMajlisCartRequest(null, day, listOf("S3"), tableFour = 4)).execute().body()!!
        assertEquals(1000, cart.statusCode)
        // After that booking, a request for three tables no longer fits in S3, but a request for
        // two still does.
        assertEquals(false, slotFree(day, 3, "S3"))
        assertEquals(true, slotFree(day, 2, "S3"))
        // Asking for yesterday's slots gets 1001 instead of a slot list.
        assertEquals(1001, api.getRamadanSlots(GVSlotRequest(LocalDate.now().minusDays(1).toString(), 1)).blockingFirst().statusCode)
    }

    @Test
    fun accountTabAddsAnEsaadCardWithItsPhoto() {
        val home = AppHost.launch() as GVHomeActivity
        click(home.findViewById(R.id.tabAccount))
        click(home.findViewById(R.id.eSaadCard))
        val account = AppHost.next(home) as GVEsaadCardAccountActivity
        // The "no cards" view shows first, so the list starts empty and the count of 1 below comes
        // only from this add.
        AppHost.waitFor { account.findViewById<TextView>(R.id.noEsaadCards).isShown }

        click(account.findViewById(R.id.addCard))
        account.findViewById<EditText>(R.id.esaadCardNumber).setText("12345678")
        click(account.findViewById(R.id.frontCard))
        // A URI to one of the app's own drawables, so the photo the form reads exists on the
        // device.
        val photo = Uri.parse("android.resource://" + context.packageName + "/" + R.drawable.ic_add_plus)
        // Answers the activity that the front-photo tap started for a result, with RESULT_OK and
        // that URI.
        shadowOf(account).receiveResult(shadowOf(account).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(photo))
        click(account.findViewById(R.id.btnAddCard))

        // The new card appears in the list, and its image has gone to the backend's
        // update-card-image call.
        AppHost.waitFor { account.findViewById<ListView>(R.id.esaadCards).adapter?.count == 1 }
        assertTrue(backend.calls().contains("POST /api.fairground.example/update-card-image"))
    }
}
