/*
 * Shows purchase records for the current season, or for the previous one when asked. Both requests
 * go through the controller, and PurchaseHistoryLoaded says which season it carries. The adapter
 * is refilled each time, and the empty notice and the previous-season button follow the result.
 */
package com.calretor.globalvillage.ui.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.selbevan.PurchaseHistoryAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.response.purchase.GVPurchaseHistoryResponse
import com.calretor.globalvillage.ui.profile.mvi.GVProfileController
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.ui.profile.mvi.ProfileState
import com.calretor.globalvillage.utils.setDefaultLayoutManager
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * Purchase history (container 17): this season's purchases, newest first; a button shows the last
 * season's instead.
 */
class GVMyPurchaseHistoryFragment : GVBaseViewModelFragment<GVProfileEvent, ProfileState, GVProfileController>(
    GVProfileController::class.java
) {
    /**
     * Created on first use in setupViews, when the context is available.
     */
    private val adapter by lazy { PurchaseHistoryAdapter(activityContext) }

    override fun getLayoutResId(): Int = R.layout.fragment_my_purchase_history

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rvPurchaseHistory)
        list.setDefaultLayoutManager()
        list.adapter = adapter
    }

    /**
     * false asks for the current season.
     */
    override fun loadData() = sendIntent(GVProfileEvent.LoadPurchaseHistory(false))

    override fun render(state: ProfileState) {
        when (state) {
            is ProfileState.Loading -> showProgressDialog()
            is ProfileState.PurchaseHistoryLoaded -> {
                dismissProgressDialog()
                // previous tells which season the response holds.
                showHistory(state.response, state.previous)
            }
            else -> dismissProgressDialog()
        }
    }

    private fun showHistory(response: GVPurchaseHistoryResponse, previous: Boolean) {
        // Any status other than 1000 empties the list and shows the response message instead.
        val records = if (response.statusCode == 1000) response.data?.records.orEmpty() else emptyList()
        if (response.statusCode != 1000) showToast(response.message)
        adapter.setPurchaseHistoryList(ArrayList(records))
        // The adapter is refilled even if the view is gone. Only the notice and button need it.
        val view = view ?: return
        view.findViewById<View>(R.id.tvNoHistory).setVisibleOrGone(records.isEmpty())
        // Once the last season is shown, the button has done its job.
        view.findViewById<View>(R.id.previousHistory).setVisibleOrGone(!previous)
    }

    /**
     * true asks for the previous season.
     */
    fun showPreviousPurchaseHistory() = sendIntent(GVProfileEvent.LoadPurchaseHistory(true))
}
