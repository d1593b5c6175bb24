package com.calretor.globalvillage.buy

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.ui.buy.GVAddCartItemFragment
import com.calretor.globalvillage.ui.cart.GVCartItemFragment
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        GVApplication.setCartData(null)
        AppPreferences.setShopCartId(RuntimeEnvironment.getApplication(), null)
    }

    @After
    fun stop() {
        backend.close()
    }

    private fun buyTab(): GVHomeActivity {
        val home = AppHost.launch() as GVHomeActivity
        home.tap(R.id.tabBuy)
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
        AppHost.waitFor { rows.childCount == 3 }
        rows.getChildAt(0).findViewById<View>(R.id.cartItemPlus).tap()
        rows.getChildAt(0).findViewById<View>(R.id.cartItemPlus).tap()
        sheet.requireView().findViewById<View>(R.id.addToCart).tap()
        AppHost.waitFor { GVApplication.getCartData()?.totalAmount == 50.0 }

        home.tap(R.id.boughtTicketsLayout)
        val cart = home.waitForFragment<GVCartItemFragment>()
        AppHost.waitFor { cart.requireView().findViewById<RecyclerView>(R.id.rvCartItems).childCount == 1 }
        assertEquals("AED 50", cart.requireView().findViewById<android.widget.TextView>(R.id.tvTotalAmount).text.toString())
    }
}
