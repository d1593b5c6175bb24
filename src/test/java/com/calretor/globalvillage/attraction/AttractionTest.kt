/*
 * Opens the attraction pass shop from home and checks two ways that points reach the cart:
 * choosing a wallet amount in the shop, and raising the person count on an attraction's details
 * screen. Before each test, a user with uid 42 is written into preferences, so the flows run as
 * signed in without a sign-in screen. Both tests end by checking that the stored shop cart id is
 * "SC1". The shop test also checks the add-to-cart call that the backend recorded.
 */
package com.calretor.globalvillage.attraction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.home.click
import com.calretor.globalvillage.home.tapsOn
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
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

/** The attraction pass shop and an attraction's details, from home, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AttractionTest {
    private lateinit var backend: Backend
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.startForApp()
        tapsOn()
        AppPreferences.setUserData(context, GVUserData().apply { uid = "42"; firstname = "Mona" })
    }

    @After
    fun stop() {
        backend.close()
    }

    /** Home opens the pass shop (id 24) with the pass on sale, as the buy-pass buttons do. */
    private fun openShop(): GVContainerActivity {
        val home = AppHost.launch() as GVHomeActivity
        // Fetches the entry data synchronously through the app's own Retrofit client and takes the
        // first pass. That pass is then handed over as ATTRACTION_DATA, the same way the buy-pass
        // buttons pass it.
        val pass = GVAPIRetrofitClient.createApiServices(context).entryData.execute().body()!!.data!!.selbeVan!![0]
        home.startActivity(Intent(home, GVContainerActivity::class.java).putExtra("FRAGMENT_ID", 24).putExtra("ATTRACTION_DATA", pass))
        return AppHost.next(home) as GVContainerActivity
    }

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)

    @Test
    fun shopAddsTheChosenPointsToTheCart() {
        val shop = openShop()
        val wallet = shop.list(R.id.walletRecyclerView)
        AppHost.waitFor { wallet.adapter?.itemCount == 2 }
        click(AppHost.row(wallet, 0))
        // Only the part before the decimal point is compared, so both "100" and "100.00" pass.
        assertEquals("100", shop.findViewById<TextView>(R.id.totalAmount).text.toString().substringBefore('.'))
        click(shop.findViewById(R.id.addToCart))

        AppHost.waitFor { shop.isFinishing }
        assertEquals("SC1", AppPreferences.getShopCartId(context))
        assertTrue(backend.calls().contains("POST /api.fairground.example/addtocart"))
    }

    @Test
    fun detailsAddTheChosenPersonCountAndOpenTheBuyTabOnce() {
        val shop = openShop()
        val specials = shop.list(R.id.specialsRecyclerView)
        AppHost.waitFor { specials.adapter?.itemCount == 2 }
        click(AppHost.row(specials, 0).findViewById(R.id.viewDetails))

        var opened: Intent? = null
        // peekNextStartedActivity reads the intent without removing it, so AppHost.next(shop)
        // below can still take the details screen that it starts.
        AppHost.waitFor { shadowOf(shop).peekNextStartedActivity()?.also { opened = it } != null }
        assertEquals(GVFullScreenActivity::class.java.name, opened!!.component?.className)
        val details = AppHost.next(shop)
        assertEquals("Ghost Train", details.findViewById<TextView>(R.id.textview_title).text.toString())

        click(details.findViewById<View>(R.id.attractionCartItemPlus))
        click(details.findViewById<View>(R.id.attractionCartItemPlus))
        // Two plus taps raise the shown amount to "100".
        assertEquals("100", details.findViewById<TextView>(R.id.textview_amount).text.toString())
        click(details.findViewById<View>(R.id.attractionBuyNow))

        AppHost.waitFor { details.isFinishing }
        // nextStartedActivity removes each intent it returns and returns null once none are left,
        // which ends the sequence; the list therefore holds every start the details screen made.
        val started = generateSequence { shadowOf(details).nextStartedActivity }.toList()
        assertEquals(1, started.count { it.component?.className == GVHomeActivity::class.java.name })
        // single() fails if any other screen was started as well, so together with the count this
        // proves home was opened exactly once, on the buy tab.
        assertEquals(GVHomeActivity.TAB_BUY, started.single().getIntExtra("SELECTED_ID", 0))
        assertEquals("SC1", AppPreferences.getShopCartId(context))
    }
}
