/*
 * Runs the checkout jobs against a fresh backend: changing the cart, guest details with an emailed
 * code, upsell, adding a card and listing offers. Users are created through SignInArea and carts
 * through cartOf, and both are stored in AppPreferences where the screens read them. Each test
 * opens its first screen the way the app would, or builds it from an intent, then follows the
 * started activities and waits on the cart cached in GVApplication and on visible views.
 */
package com.calretor.globalvillage.buy

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.ui.cart.GVAddCardActivity
import com.calretor.globalvillage.ui.cart.GVAddGuestActivity
import com.calretor.globalvillage.ui.cart.GVCartItemFragment
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.ui.cart.GVMyCardActivity
import com.calretor.globalvillage.ui.cart.GVSearchAccountDialogFragment
import com.calretor.globalvillage.ui.cart.GVUpSellCrossSellActivity
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.shakewin.GVMyOffersPromosFragment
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
import standin.Backend
import standin.BuyArea
import standin.SignInArea
import java.net.URL

/** The cart, guest, upsell, saved cards and offers jobs, from the home screen's buy tab or the screens that open them. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {
    private lateinit var backend: Backend
    private lateinit var area: BuyArea
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Unlike the buy rules, no user is set here. Each test signs in with signIn or stays a guest.
     */
    @Before
    fun start() {
        backend = Backend.startForApp()
        area = BuyArea.of(backend)
        tapsOn()
        AppPreferences.setShopCartId(app, null)
        GVApplication.setCartData(null)
        // Cleared along with the cart so nothing cached in GVApplication is left from an earlier
        // test.
        GVApplication.ramadanMajlis = null
    }

    @After
    fun stop() {
        backend.close()
    }

    /** A signed-in user with an account: the session user whose purchases the backend keeps. */
    private fun signIn(email: String = "mona@example.com") {
        // Creates the account in the backend and stores its uid, so the app's requests name a user
        // the backend knows.
        val user = SignInArea.of(backend).addUser(email, "secret1", "Mona").get("uid").asString
        AppPreferences.setUserData(app, GVUserData().apply { uid = user; firstname = "Mona"; mail = email })
    }

    /** The cart sheet from the home screen's buy tab (for a guest, home as onboarding opens it, on the buy tab). */
    private fun cartSheet(): GVCartItemFragment {
        // A signed-in user goes through AppHost.launch and the buy tab. A guest gets home built
        // directly with IS_BUY set.
        val home = if (AppPreferences.getUserData(app) != null) (AppHost.launch() as GVHomeActivity).also { it.tap(R.id.tabBuy) }
        else Robolectric.buildActivity(GVHomeActivity::class.java, Intent(app, GVHomeActivity::class.java).putExtra("IS_BUY", true)).setup().get()
        // Opens the cart. The fragment type comes from the return type, so waitForFragment waits
        // for a GVCartItemFragment.
        home.tap(R.id.boughtTicketsLayout)
        return home.waitForFragment()
    }

    /** The cart from the buy tab: plus adds one, minus at one takes the line away, empty clears it. */
    @Test
    fun cartChangesQuantitiesRemovesAndEmpties() {
        signIn()
        cartOf("PE-ADULT" to 1, "PE-CHILD" to 1)
        val sheet = cartSheet()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvCartItems)
        AppHost.waitFor { rows.childCount == 2 }
        rows.getChildAt(0).findViewById<View>(R.id.cartItemPlus).tap()
        // One adult (25) and one child make a total that becomes 65 once the first row goes to 2
        // adults. So a child costs 15 and the first row is the adult line.
        AppHost.waitFor { GVApplication.getCartData()?.totalAmount == 65.0 }
        // The child line is at quantity one, so minus removes it, leaving 2 × 25 = 50.
        rows.getChildAt(1).findViewById<View>(R.id.cartItemMinus).tap()
        AppHost.waitFor { GVApplication.getCartData()?.items?.size == 1 }
        assertEquals(50.0, GVApplication.getCartData()?.totalAmount)

        sheet.requireView().findViewById<View>(R.id.emptyCart).tap()
        AppHost.waitFor { sheet.requireView().findViewById<View>(R.id.tvEmptyCart).visibility == View.VISIBLE }
        assertEquals(0.0, GVApplication.getCartData()?.totalAmount)
    }

    /** A guest's checkout from the cart asks for their details; an email with an account is confirmed by code. */
    @Test
    fun guestGivesDetailsAndConfirmsTheirAccountEmail() {
        // Gives the guest's email an account, which is what makes the app ask to confirm it by
        // code.
        SignInArea.of(backend).addUser("sara@example.com", "secret1", "Sara")
        // With no user data, both cartSheet and checkout treat the user as a guest.
        AppPreferences.setUserData(app, null)
        cartOf("PE-ADULT" to 2)
        val sheet = cartSheet()
        AppHost.waitFor { sheet.requireView().findViewById<View>(R.id.checkout).visibility == View.VISIBLE }
        sheet.requireView().findViewById<View>(R.id.checkout).tap()
        val intent = nextStarted()
        assertEquals(GVAddGuestActivity::class.java.name, intent.component?.className)

        val guest = Robolectric.buildActivity(GVAddGuestActivity::class.java, intent).setup().get()
        guest.type(R.id.etFirstName, "Sara")
        guest.type(R.id.etLastName, "Ali")
        guest.type(R.id.etEmail, "sara@example.com")
        guest.type(R.id.etMobileNumber, "501112222")
        guest.tap(R.id.feMail)
        guest.tap(R.id.saveGuest)
        // Saving details for an email that has an account shows the code dialog. The code is read
        // from the last mail the backend sent to that address.
        val confirm = guest.waitForFragment<GVSearchAccountDialogFragment>()
        AppHost.waitFor { SignInArea.of(backend).lastMailTo("sara@example.com") != null }
        confirm.requireView().findViewById<android.widget.TextView>(R.id.etOtp).text =
            SignInArea.of(backend).lastMailTo("sara@example.com")!!.substringAfter("Your code is ")
        confirm.requireView().findViewById<View>(R.id.goNext).tap()

        // A correct code goes on to checkout details.
        assertEquals(GVCheckoutDetailsActivity::class.java.name, nextStarted().component?.className)
    }

    /** Upsell after a combo: the ticked suggestion joins the cart and checkout follows. */
    @Test
    fun upsellSuggestionJoinsTheCart() {
        signIn()
        cartOf("PE-ADULT" to 1)
        // Asks the backend for this cart's suggestions directly and passes them in through the
        // UP_SELL_CROSS_SELL extra, as the screen would receive them.
        val data = com.calretor.globalvillage.network.common.GVAPIRetrofitClient.createApiServices(app)
            .getUpSellCrossSell(com.calretor.globalvillage.network.request.cart.GVUpSellCRossSellRequest().apply {
                shopcartId = AppPreferences.getShopCartId(app)
                platform = "Android"
            }).execute().body()!!.data
        val upsell = Robolectric.buildActivity(GVUpSellCrossSellActivity::class.java,
            Intent(app, GVUpSellCrossSellActivity::class.java).putExtra("UP_SELL_CROSS_SELL", data)).setup().get()
        val list = upsell.findViewById<ListView>(R.id.lvSuggestions)
        assertEquals(2, list.adapter.count)
        // Ticks the first of the two suggestions. The cart goes from 25 to 55, so that suggestion
        // adds 30.
        shadowOf(list).performItemClick(0)
        upsell.tap(R.id.addtoCart)

        assertEquals(GVCheckoutDetailsActivity::class.java.name, nextStarted().component?.className)
        assertEquals(55.0, GVApplication.getCartData()?.totalAmount)
    }

    /** A card added on the provider's page joins the saved cards. */
    @Test
    fun addedCardJoinsTheSavedCards() {
        signIn()
        cartOf("PE-ADULT" to 1)
        val cards = Robolectric.buildActivity(GVMyCardActivity::class.java, Intent(app, GVMyCardActivity::class.java)).setup().get()
        cards.tap(R.id.addNewCard)
        // The add-card page gets its address from the WEB_URL extra. The check requires the cart
        // id followed by &, and neither ## nor %% anywhere, and shows the whole URL if it fails.
        val pageIntent = shadowOf(cards).nextStartedActivity
        val url = pageIntent.getStringExtra("WEB_URL")!!
        assertTrue(url, url.contains("shopCartId=" + AppPreferences.getShopCartId(app) + "&") && !url.contains("##") && !url.contains("%%"))

        val page = Robolectric.buildActivity(GVAddCardActivity::class.java, pageIntent).setup().get()
        // The card's owner fills the provider's form; its answer links back to the app.
        val answer = URL(backend.url() + "/api.example/addcard.php").openConnection().run {
            doOutput = true
            getOutputStream().use { it.write("number=4000000000000002".toByteArray()) }
            getInputStream().bufferedReader().readText()
        }
        // The provider's reply carries a link back to the app. Following it through the WebView
        // client is what gives the page its result.
        val back = backend.url() + Regex("href=\"([^\"]+)\"").find(answer)!!.groupValues[1]
        val webView = page.findViewById<WebView>(R.id.webView)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, back)
        // Handing the page's result to the cards screen makes it reload the saved cards.
        shadowOf(cards).receiveResult(pageIntent, Activity.RESULT_OK, shadowOf(page).resultIntent)

        val list = cards.findViewById<RecyclerView>(R.id.cardList)
        AppHost.waitFor { list.childCount == 1 }
        // The row shows only the last four digits of the posted number.
        assertEquals("•••• 0002", list.getChildAt(0).findViewById<android.widget.TextView>(R.id.tvCardNumber).text.toString())
    }

    /** Offers & promos (screen 47) lists what the user bought. */
    @Test
    fun offersAndPromosListsThePurchases() {
        signIn()
        cartOf("PE-ADULT" to 1)
        // Marks the token paid first, so the Google Pay call below completes a purchase for the
        // one-adult cart (25.0) and does not fail.
        area.billing.markPaid("gpay-test")
        // blockingFirst waits for the reply, so the purchase exists before the offers screen
        // loads.
        com.calretor.globalvillage.network.common.GVAPIRetrofitClient.createApiServices(app)
            .googlePay(com.calretor.globalvillage.network.request.payment.GVGPaymentRequest("gpay-test", AppPreferences.getShopCartId(app), "25.0"))
            .blockingFirst()
        val screen = Robolectric.buildActivity(GVContainerActivity::class.java,
            Intent(app, GVContainerActivity::class.java).putExtra("FRAGMENT_ID", 47)).setup().get()
        val offers = screen.waitForFragment<GVMyOffersPromosFragment>()
        val list = offers.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // One purchase gives one row, and the no-data view stays hidden.
        AppHost.waitFor { list.childCount == 1 }
        assertEquals(View.GONE, offers.requireView().findViewById<View>(R.id.noDataAvailable).visibility)
    }
}
