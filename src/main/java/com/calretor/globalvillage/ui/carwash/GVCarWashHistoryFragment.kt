/*
 * Shows the car wash history list. It asks the parking controller for history with the category id
 * read from the fragment arguments, then draws each state the controller emits. Loading shows a
 * progress dialog, and failure or success dismisses it. A success whose response status code is
 * 1000 fills the RecyclerView with a new adapter. Tapping a row opens the feedback screen in one
 * of two modes. History is requested again on every resume, so the list is rebuilt after returning
 * from that screen.
 */
package com.calretor.globalvillage.ui.carwash

import app.adapters2.CarWashHistoryAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.response.dorvalix.DataItem
import com.calretor.globalvillage.ui.parking.mvi.GVParkingController
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setDefaultLayoutManager
import com.calretor.globalvillage.views.GVTextView

class GVCarWashHistoryFragment :
    GVBaseViewModelFragment<ParkingIntent, ParkingState, GVParkingController>(
        GVParkingController::class.java
    ) {
    /**
     * Stays null unless setupViews finds a "CATEGORY_ID" argument; LoadHistory is sent with
     * whatever value this holds at that moment, null included.
     */
    private var categoryId: String? = null
    override fun onViewModelBound() {

        sendIntent(ParkingIntent.LoadHistory(categoryId))
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_car_wash_history
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun renderState(state: ParkingState) {
        when (state) {
            is ParkingState.Loading -> {
                showProgressDialog()
            }

            is ParkingState.Failure -> {
                dismissProgressDialog()
            }

            is ParkingState.Success2 -> {
                dismissProgressDialog()
                // Any other status code only dismisses the dialog and leaves the current list as
                // it was.
                if (1000 == state.response.statusCode) {
                    // Each lookup goes through view?, so nothing happens once the fragment's view
                    // is gone.
                    view?.findViewById<RecyclerView>(ViewIds.rvCarWashHistory)?.setDefaultLayoutManager()
                    setHistoryList(state.response.data)
                }
            }

            else -> {}
        }

    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        GVUtils.setTextSafely(
            this.view?.findViewById<GVTextView>(ViewIds.tvToolbarTitle),
            resources.getString(R.string.car_wash_history)
        )
        val bundle = this@GVCarWashHistoryFragment.arguments
        if (bundle != null)
            categoryId = bundle.getString("CATEGORY_ID")
    }

    private fun setHistoryList(data: List<DataItem?>?) {
        // A null list keeps the previous adapter; a non-null list replaces the adapter outright
        // instead of updating it.
        data?.let {
            view?.findViewById<RecyclerView>(ViewIds.rvCarWashHistory)?.adapter =
                CarWashHistoryAdapter(activityContext, it, false) { data ->
                    if (data?.feedback.isNullOrEmpty() && "8" == data?.status) {
                        startActivity(
                            Intent(
                                activityContext,
                                GVCarWashFeedbackActivity::class.java
                            ).putExtra("DATA", data).putExtra("IS_FROM_WASH_HISTORY", true)
                        )
                    } else {
                        startActivity(
                            Intent(
                                activityContext,
                                GVCarWashFeedbackActivity::class.java
                            ).putExtra("DATA", data).putExtra("IS_VIEW_WASH_HISTORY", true)
                        )
                    }
                }
        }

    }

    override fun onResume() {
        // The request is queued before super.onResume, and its result arrives later through
        // renderState.
        sendIntent(ParkingIntent.LoadHistory(categoryId))
        super.onResume()

    }
}
