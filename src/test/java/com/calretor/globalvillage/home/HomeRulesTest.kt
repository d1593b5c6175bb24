/*
 * Tests the rules the home screen's jobs depend on. It covers the replies GVHomeController emits
 * for each HomeEvent, which tab the launch extras select, the parking card, the off-season
 * message, and the guest check before notifications. The states helper collects a controller
 * stream until it completes or fails, and homeWith builds a fresh, fully set-up home activity.
 * Tests that need settings must store them before calling homeWith. Every test starts and closes
 * its own backend; none stores a user unless it needs one.
 */
package com.calretor.globalvillage.home

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.buy.allFragments
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.network.response.parking.GVMyParkingResponse
import com.calretor.globalvillage.ui.account.GVAccountFragment
import com.calretor.globalvillage.ui.buy.GVBuyFragment
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.home.GVHomeFragment
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.homeslider.GVHomeSliderFragment
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState
import com.calretor.globalvillage.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Backend

/** The rules the home jobs rest on: the controller's replies, the tab choice, the parking card. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    private lateinit var backend: Backend
    /**
     * A getter so each test reads its own Robolectric application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.startForApp()
        tapsOn()
    }

    @After
    fun stop() {
        backend.close()
    }

    /** Runs [event] through the controller and collects the states until the stream ends. */
    private fun states(event: HomeEvent): List<HomeState> {
        val states = mutableListOf<HomeState>()
        var done = false
        // Both error and completion end the wait, so a failed call still returns the states
        // emitted up to that point.
        GVHomeController().createState(event, app).subscribe({ states.add(it) }, { done = true }, { done = true })
        AppHost.waitFor { done }
        return states
    }

    @Test
    fun homeDataComesInTheAppsLanguageWithTheProfileCategories() {
        // The language is set before the call, so the home data must come back in "ar".
        AppPreferences.setLanguageCode(app, "ar")
        val states = states(HomeEvent.FetchHomeDataIntent)

        assertTrue(states.first() is HomeState.Loading)
        val homeData = states.filterIsInstance<HomeState.HomeDataLoadedState>().single().response
        assertEquals(1000, homeData.statusCode)
        assertEquals("ar", homeData.data?.first()?.language)
        // One controller event also brings a profile reply, seen as ProfileLoadedState.
        assertEquals(1000, states.filterIsInstance<HomeState.ProfileLoadedState>().single().profileData.statusCode)
    }

    @Test
    fun aFailedCallEndsInIdle() {
        // A file that does not exist makes the call fail. The stream still opens with Loading,
        // closes with Idle, and emits no home data.
        val states = states(HomeEvent.LoadAssetsIntent("no-such-file.json", "1", true))

        assertTrue(states.first() is HomeState.Loading)
        assertTrue(states.last() is HomeState.Idle)
        assertTrue(states.none { it is HomeState.HomeDataLoadedState })
    }

    @Test
    fun homeSectionsFallBackToEnglishAlertsForALanguageWithoutThem() {
        // For "fr" the alerts come back in English; one sliders reply with four entries and one
        // off-season reply with a message are also expected.
        AppPreferences.setLanguageCode(app, "fr")
        val states = states(HomeEvent.FetchHomeSections)

        assertEquals("Gates open at 4 pm", states.filterIsInstance<HomeState.AlertsLoaded>().single().alerts.first().title)
        assertEquals(4, states.filterIsInstance<HomeState.SlidersLoaded>().single().response.data?.size)
        assertNotNull(states.filterIsInstance<HomeState.OffSeasonLoaded>().single().response.data?.message)
    }

    /**
     * setup brings the activity to the resumed state, then idle runs the queued main-looper work
     * before the activity is returned.
     */
    private fun homeWith(intent: Intent) =
        Robolectric.buildActivity(GVHomeActivity::class.java, intent).setup().get().also { idle() }

    @Test
    fun theExtrasPickTheTab() {
        val base = Intent(app, GVHomeActivity::class.java)
        // Each call builds a new activity, so the three extras below do not affect one another.
        val fragments = { intent: Intent -> homeWith(intent).supportFragmentManager.fragments }

        // IS_BUY selects the buy tab even when SELECTED_ID names the account tab.
        assertTrue(fragments(Intent(base).putExtra("IS_BUY", true).putExtra("SELECTED_ID", GVHomeActivity.TAB_ACCOUNT)).any { it is GVBuyFragment })
        // IS_FROM_VIP_PACK alone selects the account tab.
        assertTrue(fragments(Intent(base).putExtra("IS_FROM_VIP_PACK", true)).any { it is GVAccountFragment })
        // An unknown SELECTED_ID such as 9 leaves the home tab selected.
        assertTrue(fragments(Intent(base).putExtra("SELECTED_ID", 9)).any { it is GVHomeFragment })
    }

    @Test
    fun theParkingCardShowsTheSavedSpotOrTheWayToSaveOne() {
        // A user with no saved parking shows the add button and hides navigation.
        AppPreferences.setUserData(app, GVUserData().apply { uid = "42" })
        val home = homeWith(Intent(app, GVHomeActivity::class.java))
        val card = home.findViewById<View>(R.id.homeParking)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.addParking).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.navigateSpot).visibility)

        click(card.findViewById<View>(R.id.addParking))
        // Adding a spot opens FRAGMENT_ID 71.
        assertEquals(71, shadowOf(home).nextStartedActivity.getIntExtra("FRAGMENT_ID", 0))

        // The saved spot is stored before a fresh activity is built, since the card state is read
        // when the activity is built.
        AppPreferences.setParkingData(app, GVMyParkingResponse.MyParkingData(name = "P3", slotNumber = "B12"))
        val parked = homeWith(Intent(app, GVHomeActivity::class.java)).findViewById<View>(R.id.homeParking)
        assertEquals(View.GONE, parked.findViewById<View>(R.id.addParking).visibility)
        assertEquals(View.VISIBLE, parked.findViewById<View>(R.id.removeSpot).visibility)
    }

    /** Out of season a slider's call to action shows the off-season message of the backend instead. */
    @Test
    fun outOfSeasonASliderShowsTheOffSeasonMessage() {
        // The message is cleared so the wait below ends only when this launch loads it again.
        AppPreferences.setOffSeasonEnabled(app, true)
        GVApplication.offSeasonMessage = null
        val home = homeWith(Intent(app, GVHomeActivity::class.java))
        AppHost.waitFor { GVApplication.offSeasonMessage != null }
        // The first slider page with a created view is the one tapped.
        AppHost.waitFor { allFragments(home.supportFragmentManager.fragments).any { it is GVHomeSliderFragment && it.view != null } }
        val page = allFragments(home.supportFragmentManager.fragments).filterIsInstance<GVHomeSliderFragment>().first()

        click(page.requireView().findViewById(R.id.sliderCta))

        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.okayDialogMessage).text.toString()
        assertTrue(message.startsWith("The season is closed now"))
        // Out of season the tap only shows the dialog and starts no activity.
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun aGuestIsAskedToSignInBeforeTheNotifications() {
        val home = homeWith(Intent(app, GVHomeActivity::class.java))
        click(home.findViewById<View>(R.id.notificationLayout))
        // A guest gets a dialog and no notifications screen.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(null, shadowOf(home).nextStartedActivity)

        // The user is stored without rebuilding the activity, so the check reads the stored user
        // at click time.
        AppPreferences.setUserData(app, GVUserData().apply { uid = "42" })
        click(home.findViewById<View>(R.id.notificationLayout))
        val notifications = shadowOf(home).nextStartedActivity
        // Once a user is stored, the same click opens notifications in a GVContainerActivity.
        assertEquals(GVContainerActivity::class.java.name, notifications.component?.className)
    }
}
