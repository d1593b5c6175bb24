/*
 * Shows the user's purchase history as a list. Once the view model is bound, the fragment sends a
 * load-history event. Each state that comes back drives the progress dialog and, when history
 * arrives, the list and an empty-data label. Each resume also logs a screen view.
 */
package com.calretor.globalvillage.ui.shakewin

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.selbevan.PurchaseHistoryAdapter2
import app.analytics2.AnalyticsLogger

import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.response.purchase.GVPurchaseHistoryResponse
import com.calretor.globalvillage.ui.profile.mvi.GVProfileController
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.ui.profile.mvi.ProfileState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setMargins
import com.calretor.globalvillage.utils.setPaddings
import com.calretor.globalvillage.utils.setVisibleOrGone
import com.calretor.globalvillage.views.GVTextView

class GVMyOffersPromosFragment : GVBaseViewModelFragment<GVProfileEvent, ProfileState, GVProfileController>(GVProfileController::class.java) {


    override fun getLayoutResId(): Int = R.layout.fragment_my_offers_promos

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
    }

    private fun applyRecyclerMargins() {
        val recyclerView= view?.findViewById<RecyclerView>(ViewIds.id.recyclerView)
        recyclerView?.setMargins(
            startMargin = GVUtils.getDimenPx(activityContext,R.dimen.margin_zero))
        recyclerView?.setPaddings(paddingBottom = GVUtils.getDimenPx(activityContext,R.dimen.margin_medium), 0, forceChange =AppPreferences.getLanguageCode(activityContext).startsWith("ar", true)            )

    }

    /**
     * Loading opens the progress dialog, and both Content and PurchaseHistoryLoaded close it. Any
     * other state is ignored, so the dialog keeps its current visibility.
     */
    override fun renderState(state: ProfileState) {
        when (state) {
            is ProfileState.Loading -> showProgressDialog()
            is ProfileState.Content -> dismissProgressDialog()
            is ProfileState.PurchaseHistoryLoaded -> {
                dismissProgressDialog()
                showPurchaseHistory(state.response)
            }
            else -> {}
        }
    }
    override fun onViewModelBound() {
        sendIntent(GVProfileEvent.LoadPurchaseHistory(false))
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showPurchaseHistory(response: GVPurchaseHistoryResponse) {
        // Only status code 1000 attaches a new adapter. Any other code leaves whatever adapter the
        // list already had.
        when (response.statusCode) {
            1000 -> {
                view?.findViewById<RecyclerView>(ViewIds.id.recyclerView)?.apply {
                    adapter = PurchaseHistoryAdapter2(activityContext, response.data?.records) {
                    }
                }
            }
        }
        // This runs for every status code. The label shows when the records list is empty, or when
        // data or records is null (the elvis gives true). The !! throws if the view is gone or has
        // no such label.
        view?.findViewById<GVTextView>(ViewIds.id.noDataAvailable)!!.setVisibleOrGone(response.data?.records?.isEmpty()?:true)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only on first display, so returning to the screen logs it
        // again.
        AnalyticsLogger.trackScreen(activityContext, "MyPurchaseHistory")

    }
}
