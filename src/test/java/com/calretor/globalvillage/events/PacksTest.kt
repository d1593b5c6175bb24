/*
 * Tests the exclusive packs from the buy tab: the list, one pack's details, and adding it to the
 * cart. It also tests the VIP pack controller's explore button, which comes from the backend and
 * falls back when the backend is gone. The backend is nullable because the explore test closes it
 * partway through; stop then skips closing it.
 */
package com.calretor.globalvillage.events

import android.app.Application
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.home.click
import com.calretor.globalvillage.home.tapsOn
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.vip_pack.mvi.GVVIPPackController
import com.calretor.globalvillage.ui.vip_pack.mvi.VipPackIntent
import com.calretor.globalvillage.ui.vip_pack.mvi.VipPackState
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

/** The exclusive packs (id 46) and a pack's details (16), and the VIP pack controller's explore button. */
@RunWith(RobolectricTestRunner::class)
class PacksTest {
    /**
     * Nullable so the explore test can close it and drop it; stop uses ?. so a dropped backend is
     * skipped.
     */
    private var backend: Backend? = null
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.startForApp()
        tapsOn()
        AppPreferences.setUserData(context, GVUserData().apply { uid = "42"; firstname = "Mona" })
    }

    @After
    fun stop() {
        // Runs for every test and closes the backend only if it is still held.
        backend?.close()
    }

    @Test
    fun anExclusivePackFromTheBuyTabGoesIntoTheCart() {
        // The packs' entry shows as the onboarding's home data leaves it set.
        AppPreferences.setExclusivePackEnabled(context, true)
        // The cart is cleared first, so the total checked below comes only from this pack.
        GVApplication.setCartData(null)
        val home = AppHost.launch()
        click(home.findViewById(R.id.tabBuy))
        click(home.findViewById(R.id.rlExclusivePacks))
        val packs = AppHost.next(home) as GVContainerActivity
        val list = packs.findViewById<RecyclerView>(R.id.rv_exclusive_packs)
        // Five packs load, with "VIP" first and "Family" at index 3.
        AppHost.waitFor { list.adapter?.itemCount == 5 }
        assertEquals("VIP", AppHost.row(list, 0).findViewById<TextView>(android.R.id.text1).text.toString())
        assertEquals("Family", AppHost.row(list, 3).findViewById<TextView>(android.R.id.text1).text.toString())

        // Opens the pack at position 1, whose details show "Gold pack".
        click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        val pack = AppHost.next(packs) as GVFullScreenActivity
        assertEquals("Gold pack", pack.findViewById<TextView>(R.id.packName).text.toString())
        click(pack.findViewById(R.id.addPackToCart))
        // The total reaches 1500.0 only after the add, and the pack screen then finishes.
        AppHost.waitFor { GVApplication.getCartData()?.totalAmount == 1500.0 }
        assertTrue(pack.isFinishing)
    }

    /**
     * Collects every state from the explore intent. Both an error and completion set done, so a
     * failing stream still returns what it emitted before failing.
     */
    private fun states(): List<VipPackState> {
        val states = mutableListOf<VipPackState>()
        var done = false
        GVVIPPackController().createState(VipPackIntent.ExploreButtonIntent, context as Application)
            .subscribe({ states.add(it) }, { done = true }, { done = true })
        AppHost.waitFor { done }
        return states
    }

    @Test
    fun theExploreButtonComesFromTheBackendAndFallsBackToActivate() {
        val found = states()
        // The first state is Loading and the last carries the button title from the backend.
        assertTrue(found.first() is VipPackState.LoadingState)
        assertEquals("Explore and buy VIP packs", (found.last() as VipPackState.ExploreButtonResult).response.data?.link_title)

        // With the backend closed and dropped, the call fails and the stream ends in ActivateState
        // instead of the backend's button.
        backend!!.close()
        backend = null
        assertTrue(states().last() is VipPackState.ActivateState)
    }
}
