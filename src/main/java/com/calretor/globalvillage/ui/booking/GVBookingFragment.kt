package com.calretor.globalvillage.ui.booking

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.network.response.slot.GVRamadanMajlisResponse
import com.calretor.globalvillage.utils.GVUtils

/**
 * The Ramadan majlis to book (bound by GVBookingFragment_ViewBinding): book its slots
 * (GVBookingActivity), today's shows, close. Full-screen screen 705, with RAMADAN_MAJLIS.
 */
class GVBookingFragment : GVBaseFragment() {

    private var majlis: GVRamadanMajlisResponse.RamadanMajlisData? = null

    override fun getLayoutResId(): Int = R.layout.fragment_booking

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        majlis = arguments?.getSerializable("RAMADAN_MAJLIS") as? GVRamadanMajlisResponse.RamadanMajlisData
    }

    // ---- the bound views (GVBookingFragment_ViewBinding)

    fun bookNow() {
        startActivity(Intent(activityContext, GVBookingActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 63)
            putExtra("FRAGMENT_NAME", getString(R.string.slot_booking))
            putExtra("RAMADAN_MAJLIS", majlis)
        })
    }

    fun viewTodayShow() {
        GVUtils.openFragmentContainer(43, getString(R.string.shows_amp_events), activityContext, null)
    }

    /** The majlis carries no pictures of its own: the gallery has none to show. */
    fun openGallery() {}

    fun close() = activityContext.finish()
}
