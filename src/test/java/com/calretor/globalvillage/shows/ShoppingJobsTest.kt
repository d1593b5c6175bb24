/*
 * Walks the shopping and plan-your-visit screens, starting from container activities built with a
 * screen id, following each tap to the next started intent and building that activity by hand.
 * Setup starts the backend, signs in and clears the app-wide popular pavilions, so each test's
 * landing loads them from the backend again. The checks are on list counts, shown texts, the
 * screen ids started intents carry and the calls the backend saw.
 */
package com.calretor.globalvillage.shows

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.home.click
import com.calretor.globalvillage.home.tapsOn
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.shopping.GVShoppingFilterDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.Backend

/** Shopping and plan your visit, from their container screens. */
@RunWith(RobolectricTestRunner::class)
class ShoppingJobsTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.startForApp()
        tapsOn()
        VenueTesting.signIn(backend)
        // Popular pavilions are held app-wide; without this a previous test's list could fill the
        // landing.
        GVApplication.setPopularPavilions(null)
    }

    @After
    fun stop() {
        backend.close()
    }

    /** The shopping landing: popular pavilions, then the filter narrows the shops to a category; a shop shows who sells it. */
    @Test
    fun shoppingFilterListsTheShopsOfACategoryAndAShopsSellers() {
        val shopping = VenueTesting.container(38)
        AppHost.waitFor { shopping.findViewById<RecyclerView>(R.id.rvPopularPlaces).adapter?.itemCount == 3 }

        click(shopping.findViewById(R.id.tvSeeAllPavilion))
        val popular = Robolectric.buildActivity(GVContainerActivity::class.java, VenueTesting.started(shopping)).setup().get()
        // The full list has four pavilions, one more than the landing's three.
        AppHost.waitFor { popular.findViewById<RecyclerView>(R.id.rvPopularPavilions).adapter?.itemCount == 4 }

        click(shopping.findViewById(R.id.ivFilterContainer))
        // The filter sheet is awaited in the activity's fragment manager before its view is read.
        AppHost.waitFor { shopping.supportFragmentManager.fragments.any { it is GVShoppingFilterDialogFragment } }
        val sheet = shopping.supportFragmentManager.fragments.filterIsInstance<GVShoppingFilterDialogFragment>().single()
        // Applying the second category does not filter in place: it starts a new container screen,
        // checked below as id 59.
        click(VenueTesting.row(sheet.requireView().findViewById(R.id.rvShoppingCategory), 1))
        click(sheet.requireView().findViewById(R.id.applyFilter))

        val list = Robolectric.buildActivity(GVContainerActivity::class.java, VenueTesting.started(shopping)).setup().get()
        assertEquals(59, list.intent.getIntExtra("FRAGMENT_ID", 0))
        val shops = list.findViewById<RecyclerView>(R.id.rvShops)
        AppHost.waitFor { shops.adapter?.itemCount == 2 }
        // The shops come from the nearby-shops call.
        assertTrue(backend.calls().any { it.contains("gv-get-nearby-shops") })

        click(VenueTesting.row(shops, 0))
        val shop = Robolectric.buildActivity(GVContainerActivity::class.java, VenueTesting.started(list)).setup().get()
        // The first shop's details show its title and the pavilion that sells it.
        AppHost.waitFor { shop.findViewById<TextView>(R.id.tvShopTitle).text.toString() == "Saffron" }
        assertEquals("Spice pavilion", shop.findViewById<TextView>(R.id.tvShopWhere).text.toString())
    }

    /** Plan your visit shows its page and opens the route planner and the parking zones. */
    @Test
    fun planYourVisitShowsItsPage() {
        val plan = VenueTesting.container(41)
        AppHost.waitFor { plan.findViewById<TextView>(R.id.tvPlanTitle).text.toString() == "Plan your visit" }
        assertEquals(2, plan.findViewById<RecyclerView>(R.id.rvPlanItems).adapter?.itemCount)
        click(plan.findViewById(R.id.startplanningNow))
        // Each button starts a container screen; only the id in the started intent is checked,
        // nothing is built.
        assertEquals(25, VenueTesting.started(plan).getIntExtra("FRAGMENT_ID", 0))
        click(plan.findViewById(R.id.rlParkingZone))
        assertEquals(801, VenueTesting.started(plan).getIntExtra("FRAGMENT_ID", 0))
    }
}
