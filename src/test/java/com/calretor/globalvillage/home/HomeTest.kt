package com.calretor.globalvillage.home

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.belsatra.outdoor.sdk.map.BEMapActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import butterknife.internal.DebouncingOnClickListener
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.buy.allFragments
import com.calretor.globalvillage.fcm.GVFCMDeleteTokenService
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.ui.account.GVAccountFragment
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.home.GVHomeFragment
import com.calretor.globalvillage.ui.homeslider.GVHomeSliderFragment
import com.calretor.globalvillage.ui.login.GVLoginActivity
import com.calretor.globalvillage.ui.onboarding.GVOnBoardingActivity
import com.calretor.globalvillage.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Backend
import java.util.concurrent.Executors

/** The home jobs, from the launcher and the home tabs, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var backend: Backend
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.startForApp()
        tapsOn()
    }

    @After
    fun stop() {
        backend.close()
    }

    private fun signIn() {
        AppPreferences.setUserData(context, GVUserData().apply { uid = "42"; firstname = "Mona" })
    }

    /** The launcher opens home for a signed-in user; the home tab fills its sections from the backend. */
    @Test
    fun launcherShowsTheHomeTabWithItsSections() {
        signIn()
        GVApplication.homeData = null
        val home = AppHost.launch() as GVHomeActivity
        val sliders = home.findViewById<ViewPager2>(R.id.homeSliderPager)
        AppHost.waitFor { sliders.adapter?.itemCount == 4 }
        AppHost.waitFor { home.findViewById<RecyclerView>(R.id.rvWhatsHappen).adapter?.itemCount == 2 }
        AppHost.waitFor { home.findViewById<RecyclerView>(R.id.rvWonders).adapter?.itemCount == 2 }
        AppHost.waitFor { home.findViewById<RecyclerView>(R.id.rvAlerts).adapter?.itemCount == 2 }
        AppHost.waitFor { home.findViewById<TextView>(R.id.tvHomeTitle).text.toString() == "Welcome to the village" }
        assertTrue(home.supportFragmentManager.fragments.any { it is GVHomeFragment })
    }

    /** A slider's call to action: the cabana slider books a cabana with the details from the backend. */
    @Test
    fun cabanaSliderOpensTheBookingWithTheCabanaDetails() {
        signIn()
        GVApplication.cabanaDetails = null
        val home = AppHost.launch() as GVHomeActivity
        AppHost.waitFor { allFragments(home.supportFragmentManager.fragments).any { it is GVHomeSliderFragment && it.view != null } }
        val cabanaPage = allFragments(home.supportFragmentManager.fragments).filterIsInstance<GVHomeSliderFragment>()
            .first { it.homeSliderData?.type == "cabana" }

        click(cabanaPage.requireView().findViewById<View>(R.id.sliderCta))

        val booking = waitForStarted(home)
        assertEquals(GVContainerActivity::class.java.name, booking.component?.className)
        assertEquals(78, booking.getIntExtra("FRAGMENT_ID", 0))
        assertTrue(booking.hasExtra("CABANA_DETAILS"))
        assertTrue(backend.calls().contains("GET /api.fairground.example/get-cabana-details"))
    }

    /** The account tab, opened by SELECTED_ID; a guest signs in from it. */
    @Test
    fun accountTabLetsAGuestSignIn() {
        val home = Robolectric.buildActivity(
            GVHomeActivity::class.java,
            Intent(context, GVHomeActivity::class.java).putExtra("SELECTED_ID", GVHomeActivity.TAB_ACCOUNT)
        ).setup().get()
        idle()
        val account = home.supportFragmentManager.fragments.filterIsInstance<GVAccountFragment>().single()
        assertEquals(View.VISIBLE, account.requireView().findViewById<View>(R.id.guestLayout).visibility)

        click(account.requireView().findViewById<View>(R.id.btnSignIn))

        val login = shadowOf(home).nextStartedActivity
        assertEquals(GVLoginActivity::class.java.name, login.component?.className)
        assertTrue(login.getBooleanExtra("IS_FROM_ACCOUNT", false))
    }

    /**
     * A signed-in user signs out from the account tab, after confirming, and is back at onboarding;
     * the token service the sign-out starts runs to its end (on a worker thread, as on a device).
     */
    @Test
    fun accountTabSignsOut() {
        signIn()
        val home = AppHost.launch() as GVHomeActivity
        click(home.findViewById(R.id.tabAccount))
        click(home.findViewById(R.id.logoutApp))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okayDialogBtn))

        assertEquals(null, AppPreferences.getUserData(context))
        val next = generateSequence { shadowOf(home).nextStartedActivity }.last()
        assertEquals(GVOnBoardingActivity::class.java.name, next.component?.className)
        val started = shadowOf(home).nextStartedService
        val service = Robolectric.buildService(GVFCMDeleteTokenService::class.java, started).create().get()
        Executors.newSingleThreadExecutor().submit { service.onHandleIntent(started) }.get()
    }

    /** The navigate tab opens the venue map. */
    @Test
    fun navigateTabOpensTheVenueMap() {
        val home = Robolectric.buildActivity(GVHomeActivity::class.java).setup().get()
        idle()
        click(home.findViewById(R.id.routeMap))

        assertEquals(BEMapActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * A tap, then the main looper runs: ButterKnife's click listeners ignore taps until a runnable
 * they post has run. A test that ended before it ran leaves them off, so each test starts with
 * them on (see [tapsOn]).
 */
internal fun click(view: View) {
    AppHost.tap(view)
    idle()
}

internal fun tapsOn() {
    DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
}

/** The next activity [activity] starts, once it has started one. */
internal fun waitForStarted(activity: AppCompatActivity): Intent {
    var intent: Intent? = null
    AppHost.waitFor {
        intent = shadowOf(activity).nextStartedActivity
        intent != null
    }
    return intent!!
}
