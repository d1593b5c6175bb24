/*
 * Shows a booking screen whose content depends on intent extras. setupViews logs the screen view
 * and styles the status bar. It then reads the extras before setupTitle, because setupTitle both
 * shows fragmentTitle and routes on fragmentId. Routing adds a GVSlotSelectionFragment for id 63
 * and passes it the majlis read from the intent; any other id adds no fragment.
 */
package com.calretor.globalvillage.ui.booking

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsLogger
import butterknife.OnClick
import com.calretor.globalvillage.AppResources as GVResources
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.network.response.slot.GVRamadanMajlisResponse
import com.calretor.globalvillage.utils.GVUtils

class GVBookingActivity : GVBaseActivity() {
    /**
     * When "FRAGMENT_ID" is absent this stays 0, which matches no branch in routeByFragmentId, so
     * the container stays empty.
     */
    private var fragmentId: Int = 0
    private var fragmentTitle: String? = null
    private var ramadanMajlis: GVRamadanMajlisResponse.RamadanMajlisData? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_booking
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        AnalyticsLogger.logScreenView(this,"MajlisBooking")
        GVUtils.setStatusBarColor(
            activityContext, GVUtils.getCompatColor(
                activityContext, R.color.colorTransparent
            )
        )
        hideSystemUi()
        readIntentExtras()
        setupTitle()
    }

    private fun routeByFragmentId() {
        // Only one id is handled; adding a screen means adding a branch here and a matching show
        // method.
        when (fragmentId) {
            // Ramadan majlis slot selection
            63 -> {
                showSlotSelectionFragment()
            }
        }
    }

    private fun readIntentExtras() {
        fragmentId = intent.getIntExtra("FRAGMENT_ID", 0)
        fragmentTitle = intent.getStringExtra("FRAGMENT_NAME")
        // The safe cast leaves ramadanMajlis null, rather than throwing, when the extra holds some
        // other Serializable type.
        val majlis = intent.getSerializableExtra("RAMADAN_MAJLIS")
        if (majlis != null) ramadanMajlis =
            majlis as? GVRamadanMajlisResponse.RamadanMajlisData
    }

    private fun setupTitle() {
        GVUtils.setTextSafely(findViewById(GVResources.ViewIds.tvTitle), fragmentTitle)
        routeByFragmentId()
    }

    @OnClick(2131363132)
    fun back() {
        finish()
    }

    private fun showSlotSelectionFragment() {
        val fragment: Fragment = GVSlotSelectionFragment()
        val bundle = Bundle()
        // Re-sends the majlis under the same key it was read from; if the extra was missing or had
        // the wrong type, null is stored and the fragment receives no majlis.
        bundle.putSerializable(
            "RAMADAN_MAJLIS", ramadanMajlis
        )
        fragment.arguments = bundle
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // The tag lets the fragment be found again through supportFragmentManager.
        transaction.add(R.id.fragmentContainer, fragment, "GVSlotSelectionFragment")
        transaction.commit()
    }
}
