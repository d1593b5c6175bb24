package com.calretor.globalvillage.parking

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.internal.DebouncingOnClickListener
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.dorvalix.GVDorvaLixFragment
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.home.GVHomeFragment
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

/** The parking and guest-service jobs, from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ParkingJobsTest {
    private lateinit var backend: Backend
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.startForApp()
        AppPreferences.setUserData(context, GVUserData().apply { uid = "42"; firstname = "Mona"; mobilenumber = "501234567" })
    }

    @After
    fun stop() = backend.close()

    /** A tap: the bindings' debouncing lets one through per main-thread turn. */
    private fun click(view: View) {
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        view.performClick()
    }


    /** The parking zones list every zone with its free places; the filter's search finds the matching ones. */
    @Test
    fun parkingZonesListAndSearch() {
        val zones = openScreen(801)
        val list = zones.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.rvParkingList)
        AppHost.waitFor { list.adapter?.itemCount == 3 }

        val filter = com.calretor.globalvillage.ui.parking.GVParkingZoneFilterDialogFragment()
        filter.show(zones.supportFragmentManager, "filter")
        AppHost.waitFor { filter.view != null }
        filter.requireView().findViewById<android.widget.EditText>(R.id.searchCountry).setText("family")
        click(filter.requireView().findViewById(R.id.btnApply))

        val found = AppHost.next(zones) as GVContainerActivity
        val foundList = found.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.rvParkingList)
        AppHost.waitFor { foundList.adapter?.itemCount == 1 }
    }

    /** Pay for parking by ticket: the stay and what is due, then the checkout page; unpaid, nothing is settled. */
    @Test
    fun payForParkingOpensTheCheckoutAndStaysUnpaid() {
        val pay = openScreen(13)
        val view = pay.currentFragment!!.requireView()
        view.findViewById<android.widget.EditText>(R.id.etScan).setText("T-7001")
        click(view.findViewById(R.id.scanCardParking))
        AppHost.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val due = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(due.findViewById<android.widget.TextView>(R.id.okayDialogMessage).text.contains("AED 30"))
        click(due.findViewById(R.id.okayDialogBtn))

        val checkout = org.robolectric.Shadows.shadowOf(pay).nextStartedActivityForResult
        assertEquals(com.calretor.globalvillage.ui.cart.GVAddCardActivity::class.java.name, checkout.intent.component?.className)
        assertTrue(checkout.intent.getStringExtra("WEB_URL")!!.contains("parkingId=STAY-"))
        // The billing answers unpaid: the page comes back without a sale, and nothing is settled.
        org.robolectric.Shadows.shadowOf(pay).receiveResult(checkout.intent, android.app.Activity.RESULT_CANCELED, null)
        AppHost.settle({ backend.calls().size })
        assertTrue(backend.calls().none { it.contains("settle-parking-payment") })
    }

    /** Home's guest services open the list of services from the backend, one row a service. */
    @Test
    fun guestServicesListTheServices() {
        val home = AppHost.launch() as GVHomeActivity
        AppHost.waitFor { home.supportFragmentManager.fragments.any { it is GVHomeFragment && it.view != null } }
        home.supportFragmentManager.fragments.filterIsInstance<GVHomeFragment>().first().callguestServices()

        val container = AppHost.next(home) as GVContainerActivity
        val list = (container.currentFragment as GVDorvaLixFragment).requireView().findViewById<RecyclerView>(R.id.guestServiceList)
        AppHost.waitFor { list.adapter?.itemCount == 3 }
        assertTrue(backend.calls().any { it.startsWith("POST /api.fairground.example/dorvalix-v1") })
    }
}

/** The screen a container shows, once an id opened it. */
internal fun openScreen(id: Int, extras: android.os.Bundle = android.os.Bundle()): GVContainerActivity =
    org.robolectric.Robolectric.buildActivity(
        GVContainerActivity::class.java,
        android.content.Intent(RuntimeEnvironment.getApplication(), GVContainerActivity::class.java)
            .putExtra("FRAGMENT_ID", id).putExtras(extras)
    ).setup().get()
