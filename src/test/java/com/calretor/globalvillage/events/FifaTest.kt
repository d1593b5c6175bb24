/*
 * Drives the app from the home slider, through the event page, to the ticket screen, where it buys
 * two whole-day tickets. It then checks the cart line and the seat limit by calling the API
 * directly. Before each test a backend is started and a user is stored; after each test the
 * backend is closed. Each screen's data arrives asynchronously, so the flow waits on view state
 * before acting, and AppHost.next hands over the activity that the last click started. The direct
 * API calls reuse the cart id left by the purchase, so they must come after it.
 */
package com.calretor.globalvillage.events

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.buy.allFragments
import com.calretor.globalvillage.home.click
import com.calretor.globalvillage.home.tapsOn
import com.calretor.globalvillage.home.waitForStarted
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.fifa.GVFifaAddCartRequest
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.homeslider.GVHomeSliderFragment
import com.calretor.globalvillage.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Backend

/** FIFA: the slider opens the page with its matches; whole-day tickets go into the cart, seats permitting. */
@RunWith(RobolectricTestRunner::class)
class FifaTest {
    /**
     * Set in start before every test and closed in stop after it.
     */
    private lateinit var backend: Backend
    /**
     * A getter rather than a stored value, so it always returns the application of the test that
     * is running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.startForApp()
        tapsOn()
        // A stored uid lets the flow start with a user rather than as a guest.
        AppPreferences.setUserData(context, GVUserData().apply { uid = "42"; firstname = "Mona" })
    }

    @After
    fun stop() {
        backend.close()
    }

    /**
     * Lets the ticket rows be read as days.row(0) instead of AppHost.row(days, 0).
     */
    private fun RecyclerView.row(position: Int) = AppHost.row(this, position)

    @Test
    fun sliderOpensThePageAndWholeDayTicketsGoIntoTheCart() {
        val home = AppHost.launch() as GVHomeActivity
        val pager = home.findViewById<ViewPager2>(R.id.homeSliderPager)
        // Page index 3 exists only once the pager has at least four pages; a null adapter counts
        // as 0, so the wait keeps polling until the data loads.
        AppHost.waitFor { (pager.adapter?.itemCount ?: 0) > 3 }
        pager.currentItem = 3
        var slider: GVHomeSliderFragment? = null
        AppHost.waitFor {
            // Slider pages are created lazily, so this search runs again on each poll. It stops at
            // the first page whose data type is "fifa" and whose view already exists.
            slider = allFragments(home.supportFragmentManager.fragments).filterIsInstance<GVHomeSliderFragment>()
                .firstOrNull { it.homeSliderData?.type == "fifa" && it.view != null }
            slider != null
        }
        click(slider!!.requireView().findViewById(R.id.sliderCta))

        val page = AppHost.next(home) as GVFullScreenActivity
        // The page's three matches and its whole-day price both load before the buy button is
        // pressed.
        AppHost.waitFor { page.findViewById<RecyclerView>(R.id.matchList).adapter?.itemCount == 3 }
        AppHost.waitFor { page.findViewById<TextView>(R.id.fullDayPrice).text.toString() == "AED 60" }
        click(page.findViewById(R.id.buyFifa))

        val tickets = AppHost.next(page) as GVContainerActivity
        val days = tickets.findViewById<RecyclerView>(R.id.matchList)
        // The ticket screen lists two days; row 0 is the day that the cart line is checked against
        // below.
        AppHost.waitFor { days.adapter?.itemCount == 2 }
        val matches = days.row(0).findViewById<RecyclerView>(R.id.matchList)
        assertTrue(matches.isShown && (matches.adapter?.itemCount ?: 0) > 0)
        // Two taps bring the count to "2", and the cart line later carries that as its quantity.
        click(days.row(0).findViewById(R.id.fullDayPlus))
        click(days.row(0).findViewById(R.id.fullDayPlus))
        assertEquals("2", days.row(0).findViewById<TextView>(R.id.fullDayCount).text.toString())
        click(days.row(0).findViewById(R.id.fullDayBuy))

        // Buying opens checkout. single() fails unless the cart holds exactly one line.
        assertEquals(GVCheckoutDetailsActivity::class.java.name, waitForStarted(tickets).component?.className)
        val line = GVApplication.getCartData()?.items?.single()
        assertEquals("FIFA-DAY-2026-12-20", line?.productId)
        assertEquals(2, line?.quantity)

        // The evening match had 3 seats: 1 is left, so 2 more tickets for it are refused.
        val api = GVAPIRetrofitClient.createApiServices(context)
        // Uses the same cart id as the purchase and asks for two more tickets to the evening match
        // of that same day.
        val more = api.addToFifaCart(GVFifaAddCartRequest(AppPreferences.getShopCartId(context), "2026-12-20 21:00:00", 2)).execute().body()!!
        // 1001 is the refusal the comment above expects, since only one seat is left.
        assertEquals(1001, more.statusCode)
        // A request for exactly the one remaining seat is accepted with 1000, so the limit is
        // counted per seat, not per request.
        assertEquals(1000, api.addToFifaCart(GVFifaAddCartRequest(AppPreferences.getShopCartId(context), "2026-12-20 21:00:00", 1)).execute().body()!!.statusCode)
    }
}
