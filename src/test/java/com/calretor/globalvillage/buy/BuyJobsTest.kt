/*
 * Runs the buy flows against the backend, starting from home or its buy tab: tickets into the
 * cart, checkout with a promo code and a card payment, combos, the points calculator, the raffle
 * profile, shake & win, and cabana and majlis bookings. Before each test the cart held in
 * GVApplication and the stored shop cart id are cleared and the seasonal features are switched on.
 * Both live outside any activity and would otherwise carry over between tests. Robolectric does
 * not open a screen when a tap starts it, so each test takes the started intent and builds that
 * activity itself. Where screens return results, the test also passes those results back by hand.
 */
package com.calretor.globalvillage.buy

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.model.GVUserData
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.ui.booking.GVBookingActivity
import com.calretor.globalvillage.ui.booking.GVSlotSelectionFragment
import com.calretor.globalvillage.ui.buy.GVAddCartItemFragment
import com.calretor.globalvillage.ui.buy.GVCarnivalComboDetailsFragment
import com.calretor.globalvillage.ui.buy.GVSelbeVanPointFragment
import com.calretor.globalvillage.ui.cabana.GVCabanaBooking
import com.calretor.globalvillage.ui.cabana.GVCabanaSlotBookingFragment
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.raffle.GVRaffleUserInfoActivity
import com.calretor.globalvillage.ui.shakewin.GVPromoDetailsFragment
import com.calretor.globalvillage.ui.shakewin.GVShakeWinLandingActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import standin.SignInArea
import com.calretor.globalvillage.ui.cart.GVAddCardActivity
import com.calretor.globalvillage.ui.cart.GVAddCvvDialogFragment
import com.calretor.globalvillage.ui.cart.GVCartItemFragment
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.ui.cart.GVCheckoutThankYouPageActivity
import com.calretor.globalvillage.ui.cart.GVMyCardActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import standin.Backend
import standin.BuyArea

/** The buy jobs, from the launcher's home screen and its buy tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BuyJobsTest {
    private lateinit var backend: Backend
    private lateinit var area: BuyArea

    @Before
    fun start() {
        backend = Backend.startForApp()
        area = BuyArea.of(backend)
        tapsOn()
        AppPreferences.setUserData(RuntimeEnvironment.getApplication(), GVUserData().apply { uid = "42"; firstname = "Mona"; mail = "mona@example.com" })
        // Clears the cart held in GVApplication and the saved shop cart id, which outlive any one
        // activity, so each test starts with an empty cart.
        GVApplication.setCartData(null)
        AppPreferences.setShopCartId(RuntimeEnvironment.getApplication(), null)
        // The cabana, the majlis, the carnival combos and shake & win are on this season, as the onboarding's home data leaves them.
        AppPreferences.setShakeWinEnabled(RuntimeEnvironment.getApplication(), true)
        AppPreferences.setCabanaEnabled(RuntimeEnvironment.getApplication(), true)
        AppPreferences.setMajlisEnabled(RuntimeEnvironment.getApplication(), true)
        AppPreferences.setCarnivalCombo(RuntimeEnvironment.getApplication(), true)
    }

    @After
    fun stop() {
        backend.close()
    }

    private fun buyTab(): GVHomeActivity {
        val home = AppHost.launch() as GVHomeActivity
        home.tap(R.id.tabBuy)
        // The buy tab counts as ready once the park entry view is visible, which covers its
        // loading.
        AppHost.waitFor { home.findViewById<View>(R.id.parkEntry)?.visibility == View.VISIBLE }
        return home
    }

    /** The buy tab's tickets go into the cart, and the cart shows them with their total. */
    @Test
    fun ticketsFromTheBuyTabGoIntoTheCart() {
        val home = buyTab()
        home.tap(R.id.buyTicketParking)
        val sheet = home.waitForFragment<GVAddCartItemFragment>()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvTickets)
        // The ticket list has three rows; row 0 is used here, and row 2 holds the ticket that
        // enters the raffle.
        AppHost.waitFor { rows.childCount == 3 }
        rows.getChildAt(0).findViewById<View>(R.id.cartItemPlus).tap()
        rows.getChildAt(0).findViewById<View>(R.id.cartItemPlus).tap()
        sheet.requireView().findViewById<View>(R.id.addToCart).tap()
        // Two taps on the first row give a total of 50.0, so each of these tickets costs 25;
        // checkoutWithTickets(4) reaches "AED 100" the same way.
        AppHost.waitFor { GVApplication.getCartData()?.totalAmount == 50.0 }

        home.tap(R.id.boughtTicketsLayout)
        val cart = home.waitForFragment<GVCartItemFragment>()
        AppHost.waitFor { cart.requireView().findViewById<RecyclerView>(R.id.rvCartItems).childCount == 1 }
        assertEquals("AED 50", cart.requireView().findViewById<android.widget.TextView>(R.id.tvTotalAmount).text.toString())
    }

    /** Tickets in the cart, then the cart's checkout: the checkout screen. */
    private fun checkoutWithTickets(adults: Int): GVCheckoutDetailsActivity {
        val home = buyTab()
        home.tap(R.id.buyTicketParking)
        val sheet = home.waitForFragment<GVAddCartItemFragment>()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvTickets)
        AppHost.waitFor { rows.childCount == 3 }
        // Each tap adds one ticket from the first row, so n adults give a total of 25 times n.
        repeat(adults) { rows.getChildAt(0).findViewById<View>(R.id.cartItemPlus).tap() }
        sheet.requireView().findViewById<View>(R.id.checkout).tap()
        val intent = nextStarted()
        assertEquals(GVCheckoutDetailsActivity::class.java.name, intent.component?.className)
        // The intent is checked, then built into a live activity, because the started intent alone
        // opens nothing.
        return Robolectric.buildActivity(GVCheckoutDetailsActivity::class.java, intent).setup().get()
    }

    /**
     * Checkout: a promo code lowers the total, the saved card and its CVV open the payment
     * session's page, the payment made there places the order, and the thank-you page shows it.
     */
    @Test
    fun checkoutWithAPromoCodeIsPaidByCardThroughThePaymentSession() {
        // A card is saved on the backend first, so the card list shows it as its only row.
        area.addCard("4111111111111111")
        val checkout = checkoutWithTickets(4)
        AppHost.waitFor { checkout.textOf(R.id.tvTotalAmount) == "AED 100" }
        checkout.type(R.id.etPromoCode, "WELCOME10")
        checkout.tap(R.id.applyPromo)
        // The code lowers the total from 100 to 90.
        AppHost.waitFor { checkout.textOf(R.id.tvTotalAmount) == "AED 90" }

        checkout.tap(R.id.placeOrder)
        // Placing the order starts the saved-cards screen; its intent is kept so the screen's
        // result can be handed back to checkout later.
        val cardsIntent = shadowOf(checkout).nextStartedActivity
        val cards = Robolectric.buildActivity(GVMyCardActivity::class.java, cardsIntent).setup().get()
        val list = cards.findViewById<RecyclerView>(R.id.cardList)
        AppHost.waitFor { list.childCount == 1 }
        list.getChildAt(0).tap()
        cards.tap(R.id.payCard)
        val cvv = cards.waitForFragment<GVAddCvvDialogFragment>()
        // The CVV is written straight into the field before paying.
        cvv.requireView().findViewById<android.widget.TextView>(R.id.cardCvv).text = "123"
        cvv.requireView().findViewById<View>(R.id.payCart).tap()

        var pageIntent: Intent? = null
        // Waits for the payment page to start; the intent is captured inside the wait because
        // nextStartedActivity removes it once read.
        AppHost.waitFor { shadowOf(cards).nextStartedActivity?.also { pageIntent = it } != null }
        val pageUrl = pageIntent!!.getStringExtra("WEB_URL")!!
        // The payment session id is everything in the page URL after "pSid=".
        val sessionId = pageUrl.substringAfter("pSid=")
        // The payment provider takes the payment (only a test may say so), then its page returns to the app.
        area.billing.markPaid(sessionId)
        val page = Robolectric.buildActivity(GVAddCardActivity::class.java, pageIntent).setup().get()
        // Fetches the payment check page over HTTP from the backend and takes its first href, a
        // path joined to the backend URL, as the link the page returns through.
        val html = URL(backend.url() + "/checkout.example/paymentcheck?pSid=" + sessionId).readText()
        val back = backend.url() + Regex("href=\"([^\"]+)\"").find(html)!!.groupValues[1]
        val webView = page.findViewById<WebView>(R.id.webView)
        // Passing that link to the WebView's client acts as the browser following it, which is
        // when the page screen sets its result.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, back)
        // Results are passed back by hand in reverse order of opening: the page's result goes to
        // the cards screen, then the cards screen's result goes to checkout, which places the
        // order.
        shadowOf(cards).receiveResult(pageIntent, Activity.RESULT_OK, shadowOf(page).resultIntent)
        shadowOf(checkout).receiveResult(cardsIntent, Activity.RESULT_OK, shadowOf(cards).resultIntent)

        var thanks: Intent? = null
        AppHost.waitFor { shadowOf(checkout).nextStartedActivity?.also { thanks = it } != null }
        assertEquals(GVCheckoutThankYouPageActivity::class.java.name, thanks!!.component?.className)
        val saleCode = thanks!!.getStringExtra("SALE_CODE")!!
        val thankYou = Robolectric.buildActivity(GVCheckoutThankYouPageActivity::class.java, thanks).setup().get()
        assertEquals(saleCode, thankYou.textOf(R.id.tvSaleCode))
        // After the order, the stored shop cart id is null or empty.
        assertEquals(true, AppPreferences.getShopCartId(RuntimeEnvironment.getApplication()).isNullOrEmpty())
    }

    /** The combo's details from the buy tab: two of it go into the cart, and its raffle asks for the profile. */
    @Test
    fun comboDetailsAddToCartGoesOnToTheRaffleProfile() {
        val home = buyTab()
        home.tap(R.id.selbeVanCombo)
        val intent = nextStarted()
        // FRAGMENT_ID 703 makes the full-screen activity show the combo's details.
        assertEquals(703, intent.getIntExtra("FRAGMENT_ID", 0))
        val screen = Robolectric.buildActivity(GVFullScreenActivity::class.java, intent).setup().get()
        screen.waitForFragment<GVCarnivalComboDetailsFragment>()
        assertEquals("Carnival fun combo", screen.textOf(R.id.title))
        screen.tap(R.id.comboItemPlus)
        // One plus tap brings the count to the two named in the comment above, and the cart total
        // of 240.0 covers both.
        screen.tap(R.id.comboAddToCart)

        // This combo enters a raffle, so adding it to the cart leads to the raffle profile form.
        assertEquals(GVRaffleUserInfoActivity::class.java.name, nextStarted().component?.className)
        assertEquals(240.0, GVApplication.getCartData()?.totalAmount)
    }

    /** The buy tab's attractions (no pass in hand: the new-attraction path) list the served combos; one's details add it to the cart. */
    @Test
    fun attractionsOpenAServedComboWhoseDetailsAddItToTheCart() {
        val home = buyTab()
        home.tap(R.id.attraction)
        val attractions = Robolectric.buildActivity(GVContainerActivity::class.java, nextStarted()).setup().get()
        val rows = attractions.findViewById<RecyclerView>(R.id.rvCombo)
        AppHost.waitFor { rows.childCount == 2 }
        (rows.getChildAt(0) as android.view.ViewGroup).getChildAt(1).tap()

        val intent = nextStarted()
        // FRAGMENT_ID 74 makes the full-screen activity show the served combo's details.
        assertEquals(74, intent.getIntExtra("FRAGMENT_ID", 0))
        val details = Robolectric.buildActivity(GVFullScreenActivity::class.java, intent).setup().get()
        assertEquals("Ride and dine combo", details.textOf(R.id.title))
        details.tap(R.id.addToCart)
        // Adding it brings the cart total to 95.0.
        AppHost.waitFor { GVApplication.getCartData()?.totalAmount == 95.0 }
    }

    /** The points calculator from the buy tab totals the points chosen, and the points with tax. */
    @Test
    fun pointsCalculatorTotalsThePointsChosen() {
        val home = buyTab()
        home.tap(R.id.selbeVan)
        val sheet = home.waitForFragment<GVSelbeVanPointFragment>()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.pointCalcList)
        AppHost.waitFor { rows.childCount == 3 }
        // Sorted by points: 15.5 (counted as 15), 20, 35.
        rows.getChildAt(0).findViewById<View>(R.id.plusBtn).tap()
        rows.getChildAt(0).findViewById<View>(R.id.plusBtn).tap()
        rows.getChildAt(2).findViewById<View>(R.id.plusBtn).tap()

        // 15 + 15 + 35 gives 65 points; the total with tax, 68.25, is 65 times 1.05.
        assertEquals("65", sheet.requireView().findViewById<TextView>(R.id.tvTotalPoints).text.toString())
        assertEquals("68.25", sheet.requireView().findViewById<TextView>(R.id.tvTotalPointsWithTax).text.toString())
    }

    /** A cart whose ticket enters the raffle asks for the profile; saved with the emailed code, checkout follows. */
    @Test
    fun raffleProfileIsSavedWithTheEmailedCodeBeforeCheckout() {
        val home = buyTab()
        home.tap(R.id.buyTicketParking)
        val sheet = home.waitForFragment<GVAddCartItemFragment>()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvTickets)
        AppHost.waitFor { rows.childCount == 3 }
        // The third row's ticket enters the raffle, so checkout first goes to the raffle profile
        // form.
        rows.getChildAt(2).findViewById<View>(R.id.cartItemPlus).tap()
        sheet.requireView().findViewById<View>(R.id.checkout).tap()
        val intent = nextStarted()
        assertEquals(GVRaffleUserInfoActivity::class.java.name, intent.component?.className)

        val form = Robolectric.buildActivity(GVRaffleUserInfoActivity::class.java, intent).setup().get()
        form.type(R.id.etLastName, "Saeed")
        form.type(R.id.etMobileNumber, "501234567")
        form.type(R.id.etDateOfBirth, "1990-04-01")
        form.selectNationality(GVCountry(countryId = "1", countryCode = "AE", countryName = "Emirati", phoneCode = "971"))
        form.selectCountry(GVCountry(countryId = "1", countryCode = "AE", countryName = "United Arab Emirates", phoneCode = "971"))
        // The first save emails a code and shows the code field; the second save, with the code
        // entered, saves the profile.
        form.tap(R.id.saveProfile)
        AppHost.waitFor { form.findViewById<View>(R.id.otpLayout).visibility == View.VISIBLE }
        // The code is read from the last email the backend sent to the user: the text after "Your
        // code is ".
        form.type(R.id.etOtp, SignInArea.of(backend).lastMailTo("mona@example.com")!!.substringAfter("Your code is "))
        form.tap(R.id.saveProfile)

        assertEquals(GVCheckoutDetailsActivity::class.java.name, nextStarted().component?.className)
        // Once the profile is saved, the cart's completeProfileRequired flag is false.
        assertEquals(false, GVApplication.getCartData()?.raffle?.completeProfileRequired)
    }

    /**
     * Shake & win from the home tab: a shake (the detector is registered while the landing shows)
     * offers the prizes, the one picked shows its code and QR, copy puts the code on the clipboard,
     * and its call to action applies it to the cart at checkout.
     */
    @Test
    fun aShakeWinsAnOfferWhoseCodeIsUsedAtCheckout() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // An accelerometer is added to the shadow sensor manager before any screen opens, so the
        // landing's shake detector finds a sensor to listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // Leaves a cart holding two tickets, AED 50, to which the won code is later applied.
        checkoutWithTickets(2).finish()

        val home = AppHost.launch() as GVHomeActivity
        AppHost.waitFor { home.findViewById<View>(R.id.shakeLayout) != null }
        home.findViewById<View>(R.id.shakeLayout).tap()
        val intent = nextStarted()
        val landing = Robolectric.buildActivity(GVShakeWinLandingActivity::class.java, intent).setup().get()
        assertEquals("Shake and win", landing.textOf(R.id.homescr_shake_head1))

        // Exactly one listener shows that the landing registered its detector and that nothing
        // else is listening.
        assertEquals(1, shadowOf(sensors).listeners.size)
        val shake = SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
            .setValues(floatArrayOf(40f, 0f, 9.8f))
            .build()
        // One event, a strong x-axis reading with gravity on z, is delivered to every registered
        // listener.
        shadowOf(sensors).sendSensorEventToListeners(shake)
        val offers = landing.findViewById<RecyclerView>(R.id.rv_coupon)
        // Waits until both offers are in the adapter and at least one row is laid out, since row 0
        // is tapped next.
        AppHost.waitFor { offers.adapter?.itemCount == 2 && offers.childCount > 0 }
        offers.getChildAt(0).tap()

        val promo = landing.waitForFragment<GVPromoDetailsFragment>()
        assertEquals("SHAKE15", promo.requireView().findViewById<TextView>(R.id.promoCode).text.toString())
        promo.requireView().findViewById<View>(R.id.copyImage).tap()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SHAKE15", clipboard.primaryClip!!.getItemAt(0).text.toString())
        promo.requireView().findViewById<View>(R.id.promoCta).tap()

        assertEquals(GVCheckoutDetailsActivity::class.java.name, nextStarted().component?.className)
        // SHAKE15 on the AED 50 cart leaves 42.5, which is 15 percent off.
        assertEquals(42.5, GVApplication.getCartData()?.totalAmount)
    }

    /** Cabana from the buy tab: a date, a time and two cabanas, the best match free, in the cart; checkout follows. */
    @Test
    fun cabanaSlotIsBookedIntoTheCart() {
        val home = buyTab()
        home.tap(R.id.cabanaBuyNow)
        val intent = nextStarted()
        // FRAGMENT_ID 78 makes the container show the cabana slot booking.
        assertEquals(78, intent.getIntExtra("FRAGMENT_ID", 0))
        val screen = Robolectric.buildActivity(GVContainerActivity::class.java, intent).setup().get()
        screen.waitForFragment<GVCabanaSlotBookingFragment>()
        screen.tap(R.id.slotSelectDate)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months start at 0, so this picks 15 January 2030, the date in the
            // expected description.
            updateDate(2030, 0, 15)
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        screen.tap(R.id.slotSelectTime)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 3, 3)
        // One plus tap sets the cabana count to the two named in the comment above.
        screen.tap(R.id.noPlus)
        screen.tap(R.id.btnCheckAvailability)

        val booking = screen.waitForFragment<GVCabanaBooking>()
        AppHost.waitFor { booking.requireView().findViewById<RecyclerView>(R.id.rvCabanaSlots).childCount > 0 }
        // On the booking screen, the button with the check-availability id is the one that puts
        // the booking into the cart.
        booking.requireView().findViewById<View>(R.id.btnCheckAvailability).tap()

        assertEquals(GVCheckoutDetailsActivity::class.java.name, nextStarted().component?.className)
        val line = GVApplication.getCartData()?.items?.single()
        // The single cart line carries the chosen date and time range, and the cart total is
        // 400.0.
        assertEquals("2030-01-15 19:00:00 - 2030-01-15 21:00:00", line?.groupingDesc)
        assertEquals(400.0, GVApplication.getCartData()?.totalAmount)
    }

    /** The Ramadan majlis from the buy tab: a day, two slots in a row, booked into the cart; checkout follows. */
    @Test
    fun majlisSlotsAreBookedIntoTheCart() {
        val home = buyTab()
        home.tap(R.id.ramadanMajlisBuyNow)
        val intent = nextStarted()
        assertEquals(GVBookingActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(GVBookingActivity::class.java, intent).setup().get()
        val slots = screen.waitForFragment<GVSlotSelectionFragment>()
        screen.tap(R.id.slotDate)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Month index 2 is March, so this picks 10 March 2030.
            updateDate(2030, 2, 10)
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        val list = slots.requireView().findViewById<RecyclerView>(R.id.rvSlots)
        AppHost.waitFor { list.childCount == 6 }
        // The chosen day lists six slots; tapping row 1 and then booking gives a cart total of
        // 300.0.
        list.getChildAt(1).tap()
        screen.tap(R.id.bookSlots)

        assertEquals(GVCheckoutDetailsActivity::class.java.name, nextStarted().component?.className)
        assertEquals(300.0, GVApplication.getCartData()?.totalAmount)
    }

    /** The cabana from the buy tab: its details, fetched for the screen, and booking it opens the slot booking. */
    @Test
    fun cabanaDetailsLeadToItsBooking() {
        // Clears the cached cabana details so the screen has to fetch them.
        GVApplication.cabanaDetails = null
        val home = buyTab()
        home.tap(R.id.cabanaBuyItem)
        val intent = nextStarted()
        // FRAGMENT_ID 83 makes the full-screen activity show the cabana's details.
        assertEquals(83, intent.getIntExtra("FRAGMENT_ID", 0))
        val screen = Robolectric.buildActivity(GVFullScreenActivity::class.java, intent).setup().get()
        // The title shows only once the fetched details are on screen.
        AppHost.waitFor { screen.findViewById<TextView>(R.id.cabanaTitle)?.text?.toString() == "Private cabanas" }
        screen.tap(R.id.bookNow)

        val booking = nextStarted()
        assertEquals(78, booking.getIntExtra("FRAGMENT_ID", 0))
        // The booking intent carries the details under CABANA_DETAILS as a serializable extra,
        // with the same title.
        assertEquals("Private cabanas", (booking.getSerializableExtra("CABANA_DETAILS") as com.calretor.globalvillage.network.response.cabana.GVCabanaDetailsResponse.CabanaData).title)
    }
}
