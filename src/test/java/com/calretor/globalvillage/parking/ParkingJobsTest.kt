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
