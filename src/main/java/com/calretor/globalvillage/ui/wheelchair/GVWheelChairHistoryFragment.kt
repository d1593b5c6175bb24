/*
 * Lists wheelchair history entries for one category through the parking MVI controller. setupViews
 * reads the category id from the arguments, and a LoadHistory intent is sent from loadData and
 * again on every onResume. render maps the resulting states: Loading shows a progress dialog,
 * Failure hides it, and HistoryLoaded hides it and, on status code 1000, shows the list and binds
 * an adapter whose item taps open the feedback activity.
 */
package com.calretor.globalvillage.ui.wheelchair

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.dorvalix.WheelchairHistoryAdapter

import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.response.dorvalix.DataItem
import com.calretor.globalvillage.ui.carwash.GVCarWashFeedbackActivity
import com.calretor.globalvillage.ui.parking.mvi.GVParkingController
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.show as visible
import com.calretor.globalvillage.views.GVTextView

class GVWheelChairHistoryFragment : GVBaseViewModelFragment<ParkingIntent, ParkingState, GVParkingController>(GVParkingController::class.java) {

    /**
     * Passed to LoadHistory as it is, so it stays null when the arguments lack CATEGORY_ID.
     */
    var categoryId: String? = null

    override fun render(state: ParkingState) {
        when (state) {
            is ParkingState.Loading -> showProgressDialog()

            is ParkingState.Failure -> dismissProgressDialog()

            is ParkingState.HistoryLoaded -> {
                dismissProgressDialog()
                val status = state.response.statusCode
                // Only status 1000 reveals and fills the list; a missing or different code leaves
                // the list unchanged after the dialog closes.
                if (status != null && 1000 == status) {
                    view?.findViewById<RecyclerView>(ViewIds.id.rvCarWashHistory)?.let { it.visible() }
                    setHistoryList(state.response.data)
                }
            }
        }
    }

    override fun onResume() {
        // Sending here as well as in loadData reloads the history each time the screen returns to
        // the foreground, for example after the feedback activity finishes.
        sendIntent(ParkingIntent.LoadHistory(categoryId))
        super.onResume()
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        GVUtils.setTextSafely(view.findViewById<GVTextView>(ViewIds.id.tvToolbarTitle), resources.getString(com.calretor.globalvillage.R.string.wheelchair_history))
        arguments?.let {
            categoryId = it.getString("CATEGORY_ID")
        }
    }

    override fun loadData() {
        sendIntent(ParkingIntent.LoadHistory(categoryId))
    }

    override fun getLayoutResId() = R.layout.fragment_car_wash_history

    /**
     * Does nothing when the list is null or the view is gone; otherwise each call replaces the
     * adapter instead of updating it.
     */
    fun setHistoryList(historyList: List<DataItem?>?) {
        historyList?.let {
            view?.findViewById<RecyclerView>(ViewIds.id.rvCarWashHistory)?.let {
                // An item with status "8" and no feedback opens the feedback screen with
                // IS_FROM_WHEEL_HISTORY set. Every other item opens it with IS_VIEW_WHEEL_HISTORY,
                // including a null item, since a null status never equals "8".
                it.adapter = WheelchairHistoryAdapter(activityContext, historyList) { data ->
                    if (data?.feedback.isNullOrEmpty() && data?.status.equals("8")) {
                        startActivity(
                            Intent(
                                activityContext, GVCarWashFeedbackActivity::class.java
                            ).putExtra("DATA", data).putExtra("IS_FROM_WHEEL_HISTORY", true)
                        )
                    } else {
                        startActivity(
                            Intent(
                                activityContext, GVCarWashFeedbackActivity::class.java
                            ).putExtra("DATA", data).putExtra("IS_VIEW_WHEEL_HISTORY", true)
                        )
                    }
                }
            }
        }
    }
}
