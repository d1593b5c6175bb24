package com.calretor.globalvillage.parking

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import butterknife.internal.DebouncingOnClickListener
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.map.VenueMap
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.car.GVAddEditMyCarRequest
import com.calretor.globalvillage.network.request.payment.GVGPaymentRequest
import com.calretor.globalvillage.ui.cart.GVAddCardActivity
import com.calretor.globalvillage.ui.carwash.GVCarWashServicingActivity
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.parking.GVParkingOptionsDialogFragment
import com.calretor.globalvillage.ui.wheelchair.GVWheelChairRequestFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Backend
import standin.BuyArea

/** The parking and guest-service jobs, from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ParkingJobsTest {
    private lateinit var backend: Backend
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.startForApp()
        AppPreferences.setUserData(context, GVUserData().apply { uid = "42"; firstname = "Mona"; mobilenumber = "501234567" })
        // Guest services are on this season, as the onboarding's home data leaves them.
        AppPreferences.setDorvaLixEnabled(context, true)
    }

    @After
    fun stop() = backend.close()

    /** A tap: the bindings' debouncing lets one through per main-thread turn. */
    private fun click(view: View) {
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        AppHost.tap(view)
    }

    /** Home's guest services, kept to come back to once their rows show. */
    private fun guestServices(): ActivityController<GVContainerActivity> {
        val home = AppHost.launch() as GVHomeActivity
        AppHost.waitFor { home.findViewById<View>(R.id.dorvaLixLayout).isShown }
        click(home.findViewById(R.id.dorvaLixLayout))
        val screen = Robolectric.buildActivity(GVContainerActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        AppHost.waitFor { screen.get().findViewById<RecyclerView>(R.id.guestServiceList).childCount == 3 }
        return screen
    }

    /** The guest services row of [service], shown, once the list has it. */
    private fun GVContainerActivity.row(service: String): View {
        val list = findViewById<RecyclerView>(R.id.guestServiceList)
        var row: View? = null
        AppHost.waitFor {
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvServiceTitle).text.toString() == service }
            row?.isShown == true
        }
        return row!!
    }

    /** Mona's car, saved as the car form saves it. */
    private fun saveCar() = GVAPIRetrofitClient.createApiServices(context).addEditMyCar(
        GVAddEditMyCarRequest("42", countryCode = "UAE", cityCode = "DXB", platePrefix = "A", plateNumber = "12345", type = 2)
    ).blockingFirst()

    /** The container screen the app opens next, once it has opened it. */
    private fun nextScreen(): GVContainerActivity {
        var intent: android.content.Intent? = null
        AppHost.waitFor {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        return Robolectric.buildActivity(GVContainerActivity::class.java, intent).setup().get()
    }

    /** Item [position] of the list dialog that shows next. */
    private fun pick(position: Int) {
        var dialog: AlertDialog? = null
        AppHost.waitFor {
            dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            dialog?.isShowing == true && (dialog?.listView?.adapter?.count ?: 0) > position
        }
        dialog!!.listView.performItemClick(null, position, position.toLong())
    }

    /** Row [position] of the parking options sheet that shows next. */
    private fun GVContainerActivity.option(position: Int) {
        var list: RecyclerView? = null
        AppHost.waitFor {
            list = supportFragmentManager.fragments.filterIsInstance<GVParkingOptionsDialogFragment>().lastOrNull()?.view?.findViewById(R.id.countryList)
            list != null
        }
        click(AppHost.row(list!!, position))
    }

    /** Back on guest services: the list is served again, with the user's bookings. */
    private fun backTo(screen: ActivityController<GVContainerActivity>) {
        val before = screen.get().findViewById<RecyclerView>(R.id.guestServiceList).adapter
        screen.pause().resume()
        AppHost.waitFor { screen.get().findViewById<RecyclerView>(R.id.guestServiceList).adapter !== before }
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
        // The amount due is told once the stay's reply is in, not while the progress dialog shows.
        AppHost.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.okayDialogMessage) != null } == true }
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

    /** Buy → pay parking, as the buy tab of [home] opens it. */
    private fun payParking(home: GVHomeActivity = AppHost.launch() as GVHomeActivity): GVContainerActivity {
        click(home.findViewById(R.id.tabBuy))
        AppHost.waitFor { home.findViewById<View>(R.id.rlPayParking) != null }
        click(home.findViewById(R.id.rlPayParking))
        return nextScreen()
    }

    /** A stay that can't be looked up, the server out of reach, is told, not only the progress closed. */
    @Test
    fun payForParkingTellsWhenTheStayCantBeLookedUp() {
        val pay = payParking()
        pay.findViewById<android.widget.EditText>(R.id.etScan).setText("T-7001")
        backend.close()
        click(pay.findViewById(R.id.scanCardParking))
        AppHost.waitFor {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.okayDialogMessage)?.text?.toString() == context.getString(R.string.something_went_wrong)
        }
    }

    /** The country picker's search narrows the list, and the search's clear icon brings every country back. */
    @Test
    fun parkingOptionsSearchIsClearedByItsIcon() {
        val pay = payParking()
        AppHost.waitFor { GVApplication.parkingCountry != null }
        click(pay.findViewById(R.id.etCountry))
        var sheet: GVParkingOptionsDialogFragment? = null
        AppHost.waitFor {
            sheet = pay.supportFragmentManager.fragments.filterIsInstance<GVParkingOptionsDialogFragment>().lastOrNull()
            sheet?.view != null
        }
        val list = sheet!!.requireView().findViewById<RecyclerView>(R.id.countryList)
        val all = list.adapter!!.itemCount
        sheet!!.requireView().findViewById<android.widget.EditText>(R.id.etSearchCountry).setText("zzz")
        assertEquals(0, list.adapter!!.itemCount)
        click(sheet!!.requireView().findViewById(R.id.imgInAtmCityCrossIcon))
        assertEquals(all, list.adapter!!.itemCount)
    }

    /** Buy → pay parking → My cars: Add car saves a car from the car form; the car's menu opens it there again, to edit it. */
    @Test
    fun myCarsAddsACarAndEditsIt() {
        val home = AppHost.launch() as GVHomeActivity
        val payParking = payParking(home)
        click(payParking.findViewById(R.id.addCar))
        click(AppHost.next(home).findViewById(R.id.addCar))

        val add = nextScreen()
        click(add.findViewById(R.id.sedan))
        click(add.findViewById(R.id.etCountry))
        add.option(0)
        click(add.findViewById(R.id.etEmirate))
        add.option(0)
        add.findViewById<TextView>(R.id.etPlatePrefix).text = "A"
        add.findViewById<TextView>(R.id.etPlateNumber).text = "12345"
        click(add.findViewById(R.id.saveMyCar))
        AppHost.waitFor { add.isFinishing }

        click(payParking.findViewById(R.id.addCar))
        val list = AppHost.next(home).findViewById<RecyclerView>(R.id.rvMyCars)
        AppHost.waitFor { list.childCount == 1 }
        click(list.getChildAt(0).findViewById(R.id.menuButton))
        pick(0)

        val form = nextScreen()
        AppHost.waitFor { form.findViewById<TextView>(R.id.etPlateNumber).text.toString() == "12345" }
        form.findViewById<TextView>(R.id.etPlateNumber).text = "54321"
        click(form.findViewById(R.id.saveMyCar))
        AppHost.waitFor { form.isFinishing }
        assertEquals("54321", GVAPIRetrofitClient.createApiServices(context).getUserCars("42").blockingFirst().data!!.single().plateNumber)
    }

    /**
     * Guest services → car wash → book (zone, slot, one of the user's cars): the booking waits for
     * payment, Google Pay's token pays nothing unless taken, and the car wash's status shows it.
     */
    @Test
    fun bookedCarWashIsTheStatusOfTheCarWash() {
        saveCar()
        val services = guestServices()
        click(services.get().row("Car wash").findViewById(R.id.btnBookService))

        val wash = nextScreen()
        AppHost.waitFor { backend.calls().any { it.endsWith("/vehicle-count-v1") } }
        AppHost.settle({ backend.calls().size })
        click(wash.findViewById(R.id.selectedParkingzone))
        pick(0)
        click(wash.findViewById(R.id.addCar))
        pick(0)
        wash.findViewById<TextView>(R.id.etParkingSlot).text = "B-12"
        click(wash.findViewById(R.id.btnContinue))

        val pay = nextScreen()
        AppHost.waitFor { pay.findViewById<TextView>(R.id.tvServiceRef).text.contains("ORD-") }
        val order = pay.findViewById<TextView>(R.id.tvServiceRef).text.toString()
        assertEquals("Waiting for payment", pay.findViewById<TextView>(R.id.tvServiceStatus).text.toString())
        click(pay.findViewById(R.id.googlePayButton))
        AppHost.waitFor { backend.calls().any { it.endsWith("/googlepay") } }
        AppHost.waitFor { (ShadowToast.getLatestToast()?.view as? TextView)?.text == "The payment was declined" }

        backTo(services)
        click(services.get().row("Car wash").findViewById(R.id.btnServiceStatus))
        val status = nextScreen()
        AppHost.waitFor { status.findViewById<TextView>(R.id.tvServiceRef).text.toString() == order }

        // Paid at the checkout page (the provider's part: a test's own call), the status moves on to the wash.
        click(status.findViewById(R.id.btnPay))
        // A fragment's every start is one for a result: wait for the page's, not an earlier screen's.
        AppHost.waitFor { shadowOf(status).peekNextStartedActivityForResult()?.intent?.component?.className == GVAddCardActivity::class.java.name }
        val page = shadowOf(status).nextStartedActivityForResult.intent
        BuyArea.of(backend).billing.markPaid("gpay-test")
        GVAPIRetrofitClient.createApiServices(status).googlePay(GVGPaymentRequest("gpay-test", page.getStringExtra("PAYMENT_ID"), "30")).blockingFirst()
        shadowOf(status).receiveResult(page, Activity.RESULT_OK, null)
        AppHost.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == GVCarWashServicingActivity::class.java.name }
    }

    /**
     * Guest services → wheelchair → request it where the user stands, naming the place → pay
     * later: the wheelchair's status shows the request with its place, and its history lists it.
     */
    @Test
    fun requestedWheelchairIsItsStatusAndInItsHistory() {
        val services = guestServices()
        val pay = request(services, "Wheel chair")
        AppHost.waitFor { pay.findViewById<TextView>(R.id.tvServiceLocation).text.toString() == "Gate 3" }
        val order = pay.findViewById<TextView>(R.id.tvServiceRef).text.toString()

        backTo(services)
        click(services.get().row("Wheel chair").findViewById(R.id.btnServiceStatus))
        val status = nextScreen()
        AppHost.waitFor { status.findViewById<TextView>(R.id.tvServiceRef).text.toString() == order }
        click(services.get().row("Wheel chair").findViewById(R.id.btnServiceHistory))
        val history = nextScreen()
        AppHost.waitFor { history.findViewById<RecyclerView>(R.id.rvCarWashHistory).childCount == 1 }
    }

    /** A trolley's request, as the wheelchair's, leads to the trolley's status under the trolley's name. */
    @Test
    fun requestedTrolleyIsTheTrolleysStatus() {
        val status = request(guestServices(), "Trolley")
        assertEquals("Trolley", status.intent.getStringExtra("FRAGMENT_NAME"))
        assertTrue(status.intent.getBooleanExtra(AppConfig.trolleyKey, false))
    }

    /** Guest services' [service] booked where the user stands, the place named "Gate 3": the screen that follows. */
    private fun request(services: ActivityController<GVContainerActivity>, service: String): GVContainerActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        click(services.get().row(service).findViewById(R.id.btnBookService))

        val request = nextScreen()
        // Google's map renderer needs Play services: a blank map stands in for it.
        (request.currentFragment as GVWheelChairRequestFragment).onMapReady(VenueMap.blankMap())
        shadowOf(request.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.07; longitude = 55.305 })
        AppHost.waitFor { request.findViewById<View>(R.id.continueButton).isEnabled }
        request.findViewById<TextView>(R.id.locationName).text = "Gate 3"
        click(request.findViewById(R.id.btnContinue))
        return nextScreen()
    }
}

/** The screen a container shows, once an id opened it. */
internal fun openScreen(id: Int, extras: android.os.Bundle = android.os.Bundle()): GVContainerActivity =
    org.robolectric.Robolectric.buildActivity(
        GVContainerActivity::class.java,
        android.content.Intent(RuntimeEnvironment.getApplication(), GVContainerActivity::class.java)
            .putExtra("FRAGMENT_ID", id).putExtras(extras)
    ).setup().get()
