/*
 * Checks the buy rules end to end against a backend started for each test. Each test seeds the
 * cart with cartOf, opens the screen under test with Robolectric, taps through it, then checks the
 * last toast, the started activities and the cart total kept in GVApplication. Backend replies
 * come in on another thread, so results are awaited with AppHost.waitFor. Card payments go through
 * payByCard, which walks the chain of checkout, saved cards and the provider's page, then hands
 * each activity's result back down that chain in reverse order.
 */
package com.calretor.globalvillage.buy

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.model.GVTicketData
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.ui.buy.GVAddCartItemFragment
import com.calretor.globalvillage.ui.cart.GVAddCardActivity
import com.calretor.globalvillage.ui.cart.GVAddCvvDialogFragment
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.ui.cart.GVMyCardActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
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
import org.robolectric.Shadows.shadowOf
import standin.Backend
import standin.BuyArea
import java.net.URL

/** The rules the buy jobs rest on: cart limits and totals, promo codes, payments the provider refuses. */
@RunWith(RobolectricTestRunner::class)
class BuyRulesTest {
    /**
     * Started again before every test and closed after it, so no cart, card or payment carries
     * over from one test to the next.
     */
    private lateinit var backend: Backend
    private lateinit var area: BuyArea
    /**
     * Read on each access, so it always returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test. It signs a user in and clears both the stored cart id and the cached
     * cart, so the first cartOf in a test creates a new cart.
     */
    @Before
    fun start() {
        backend = Backend.startForApp()
        area = BuyArea.of(backend)
        tapsOn()
        AppPreferences.setUserData(app, GVUserData().apply { uid = "42"; firstname = "Mona"; mail = "mona@example.com" })
        AppPreferences.setShopCartId(app, null)
        GVApplication.setCartData(null)
    }

    @After
    fun stop() {
        backend.close()
    }

    /**
     * setup() takes the activity through create, start and resume, so its first load of the cart
     * has already been requested when it returns.
     */
    private fun checkout(): GVCheckoutDetailsActivity =
        Robolectric.buildActivity(GVCheckoutDetailsActivity::class.java, Intent(app, GVCheckoutDetailsActivity::class.java)).setup().get()

    /** More of a ticket than one cart may hold is refused with the reason; the cart keeps what it had. */
    @Test
    fun moreThanAProductsLimitIsRefused() {
        // Fills the cart to the product's quantityMax of 4. At 80.0 each that is 4 × 80 = 320, the
        // total checked at the end.
        cartOf("PE-FAMILY" to 4)
        val home = Robolectric.buildActivity(GVHomeActivity::class.java, Intent(app, GVHomeActivity::class.java).putExtra("IS_BUY", true)).setup().get()
        val ticket = GVTicketData(title = "Park entry tickets", products = listOf(GVTicketData.Product(id = "3", productId = "PE-FAMILY", title = "Family of four", amount = 80.0, quantityMax = 4)))
        GVAddCartItemFragment.newInstance(ticket, true).show(home.supportFragmentManager, "sheet")
        val sheet = home.waitForFragment<GVAddCartItemFragment>()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvTickets)
        AppHost.waitFor { rows.childCount == 1 }
        // With the cart already at the limit, the sheet shows the plus button disabled.
        assertFalse(rows.getChildAt(0).findViewById<View>(R.id.cartItemPlus).isEnabled)
        // Taps plus anyway and adds to the cart, so the refusal that follows must come from the
        // add itself and not from the button.
        rows.getChildAt(0).findViewById<View>(R.id.cartItemPlus).tap()
        sheet.requireView().findViewById<View>(R.id.addToCart).tap()

        AppHost.waitFor { lastToast() != null }
        assertEquals("You can buy at most 4 of Park entry - family of four", lastToast())
        // The refused add leaves the cart at 320.0.
        assertEquals(320.0, GVApplication.getCartData()?.totalAmount)
    }

    /** An unknown promo code is refused; a known one takes its amount off until it is removed. */
    @Test
    fun promoCodesChangeTheTotalUntilRemoved() {
        cartOf("PE-ADULT" to 1)
        val checkout = checkout()
        // One adult ticket costs 25, and the tests below build their totals on that price.
        AppHost.waitFor { checkout.textOf(R.id.tvTotalAmount) == "AED 25" }
        checkout.type(R.id.etPromoCode, "NOPE")
        checkout.tap(R.id.applyPromo)
        AppHost.waitFor { lastToast() != null }
        assertEquals("This promo code is not valid", lastToast())
        assertEquals("AED 25", checkout.textOf(R.id.tvTotalAmount))

        // A known code, entered in lower case. It takes 20 off the total, 25 − 20 = 5, and
        // removing it brings the total back to 25.
        checkout.type(R.id.etPromoCode, "family20")
        checkout.tap(R.id.applyPromo)
        AppHost.waitFor { checkout.textOf(R.id.tvTotalAmount) == "AED 5" }
        assertEquals(View.VISIBLE, checkout.findViewById<View>(R.id.removePromo).visibility)
        checkout.tap(R.id.removePromo)
        AppHost.waitFor { checkout.textOf(R.id.tvTotalAmount) == "AED 25" }
    }

    /** Pays by card up to the provider's page; [paid] says whether the provider took the payment. */
    private fun payByCard(checkout: GVCheckoutDetailsActivity, beforeReturn: (String) -> Unit) {
        // Saves one card with the backend so the saved-cards list has exactly one row to pick.
        area.addCard("4111111111111111")
        checkout.tap(R.id.placeOrder)
        // Placing the order opens the saved cards. That intent is kept, because the cards' result
        // must later be delivered against it.
        val cardsIntent = shadowOf(checkout).nextStartedActivity
        val cards = Robolectric.buildActivity(GVMyCardActivity::class.java, cardsIntent).setup().get()
        val list = cards.findViewById<RecyclerView>(R.id.cardList)
        AppHost.waitFor { list.childCount == 1 }
        list.getChildAt(0).tap()
        cards.tap(R.id.payCard)
        val cvv = cards.waitForFragment<GVAddCvvDialogFragment>()
        cvv.requireView().findViewById<TextView>(R.id.cardCvv).text = "123"
        cvv.requireView().findViewById<View>(R.id.payCart).tap()
        var pageIntent: Intent? = null
        // Waits for the provider's page to start and keeps its intent. The session id is
        // everything after pSid= in its WEB_URL extra.
        AppHost.waitFor { shadowOf(cards).nextStartedActivity?.also { pageIntent = it } != null }
        val sessionId = pageIntent!!.getStringExtra("WEB_URL")!!.substringAfter("pSid=")
        // The hook runs after the payment session exists but before the app comes back from the
        // provider, so a test can change that session or the cart in between.
        beforeReturn(sessionId)
        val page = Robolectric.buildActivity(GVAddCardActivity::class.java, pageIntent).setup().get()
        // Fetches the provider's check page for the session and follows its first link as if the
        // WebView had navigated to it. Only the test's hook decides whether that session was paid.
        val html = URL(backend.url() + "/checkout.example/paymentcheck?pSid=" + sessionId).readText()
        val webView = page.findViewById<WebView>(R.id.webView)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, backend.url() + Regex("href=\"([^\"]+)\"").find(html)!!.groupValues[1])
        // Results go back in stack order: the page's result to the cards screen first, then the
        // cards' result to checkout.
        shadowOf(cards).receiveResult(pageIntent, Activity.RESULT_OK, shadowOf(page).resultIntent)
        shadowOf(checkout).receiveResult(cardsIntent, Activity.RESULT_OK, shadowOf(cards).resultIntent)
    }

    /** A payment the provider did not take places no order: the refusal shows and the cart stays. */
    @Test
    fun unpaidCardPaymentPlacesNoOrder() {
        cartOf("PE-ADULT" to 2)
        val checkout = checkout()
        AppHost.waitFor { checkout.textOf(R.id.tvTotalAmount) == "AED 50" }
        // The hook does nothing, so the session is never marked paid.
        payByCard(checkout) { }

        AppHost.waitFor { lastToast() != null }
        assertEquals("The payment was not made", lastToast())
        assertNull(shadowOf(checkout).nextStartedActivity)
        assertEquals(50.0, GVApplication.getCartData()?.totalAmount)
    }

    /** A cart changed after its payment started is not ordered at the old amount, paid or not. */
    @Test
    fun cartChangedDuringPaymentPlacesNoOrder() {
        cartOf("PE-ADULT" to 2)
        val checkout = checkout()
        AppHost.waitFor { checkout.textOf(R.id.tvTotalAmount) == "AED 50" }
        // The session is paid, but then an extra child ticket joins the same cart, so its total no
        // longer matches the 50 the payment started with.
        payByCard(checkout) { session ->
            area.billing.markPaid(session)
            cartOf("PE-CHILD" to 1)
        }

        AppHost.waitFor { lastToast() != null }
        assertEquals("Your cart changed after the payment started", lastToast())
        assertNull(shadowOf(checkout).nextStartedActivity)
    }

    /** Google Pay's token pays nothing unless the provider took the payment. */
    @Test
    fun googlePayIsDeclinedUnlessPaid() {
        // Shows the Google Pay button. Nothing is marked paid in billing, so the backend declines
        // the token.
        AppPreferences.setGooglePayEnabled(app, true)
        cartOf("PE-ADULT" to 1)
        val checkout = checkout()
        AppHost.waitFor { checkout.textOf(R.id.tvTotalAmount) == "AED 25" }
        checkout.tap(R.id.googlePayButton)

        AppHost.waitFor { lastToast() != null }
        assertEquals("The payment was declined", lastToast())
        assertNull(shadowOf(checkout).nextStartedActivity)
    }

    /** Samsung Pay needs its app; with it, the payment still has to be taken. */
    @Test
    fun samsungPayNeedsItsAppAndThePayment() {
        cartOf("PE-ADULT" to 1)
        val checkout = checkout()
        AppHost.waitFor { checkout.textOf(R.id.tvTotalAmount) == "AED 25" }
        checkout.tap(R.id.samsungPayLayout)
        // Without the app's package installed, the refusal comes straight away, with no wait.
        assertEquals("Samsung Pay isn't available on this device", lastToast())

        // Registers the package with Robolectric's package manager, so the second tap gets past
        // the app check and reaches the payment, which is declined.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.samsung.android.spay" })
        checkout.tap(R.id.samsungPayLayout)
        AppHost.waitFor { lastToast() == "The payment was declined" }
        assertNull(shadowOf(checkout).nextStartedActivity)
    }
}
