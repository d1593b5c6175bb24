/*
 * Lists carnivals of one type from a list passed in the arguments, together with a starting
 * filter. Once the view model is bound, it sends the whole list, filter, type and screen name as a
 * CarnivalList action. The loaded or filtered list comes back through renderState into the
 * adapter. The filter sheet opens with the current filter; applying it stores the new filter and
 * sends the original list again with it. Tapping a row opens the details screen in the container
 * activity with the carnival and its type.
 */
package com.calretor.globalvillage.ui.dining

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.CarnivalAdapter
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVCarnivalFilterModel
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse.CarnivalDetails
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.setDefaultLayoutManager
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * The rides, games or experience zones (CARNAVAL_TYPE 1, 3, 2): the carnivals of
 * CARNIVAL_LIST_DATA that pass ARG_FILTER_CARNIVAL, filtered again from the filter sheet (the
 * container's filter icon). One opens its details.
 */
class GVCarnivalListFragment :
    GVBaseViewModelFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(GVMoreController::class.java),
    GVContainerActivity.FilterScreen {

    /**
     * The list as received in the arguments; filtering never replaces it, so every filter request
     * starts from the full set.
     */
    private var carnivals: ArrayList<CarnivalDetails> = ArrayList()
    private var filter = GVCarnivalFilterModel()
    private var type = 0
    private var carnivalAdapter: CarnivalAdapter? = null

    override fun getLayoutResId() = R.layout.fragment_carnival_list

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        arguments?.getParcelableArrayList<CarnivalDetails>("CARNIVAL_LIST_DATA")?.let { carnivals = it }
        (arguments?.getSerializable("ARG_FILTER_CARNIVAL") as? GVCarnivalFilterModel)?.let { filter = it }
        // Gives 0 when the arguments or the key are missing.
        type = arguments?.getInt("CARNAVAL_TYPE", 0) ?: 0
        carnivalAdapter = CarnivalAdapter(activityContext) { openDetails(it) }
        view.findViewById<RecyclerView>(R.id.rvCarnivals).apply {
            setDefaultLayoutManager()
            adapter = carnivalAdapter
        }
    }

    override fun onViewModelBound() {
        // Sends a copy, so changes to the sent list do not reach carnivals, which later filter
        // requests reuse.
        sendIntent(CarnivalDetailsAction.CarnivalList(ArrayList(carnivals), filter, type, arguments?.getString("FRAGMENT_NAME")))
    }

    override fun renderState(state: CarnivalDetailsState) {
        // Every state except Loading closes the progress dialog, including states this screen does
        // not draw.
        when (state) {
            is CarnivalDetailsState.Loading -> showProgressDialog()
            is CarnivalDetailsState.CarnivalLoaded -> {
                dismissProgressDialog()
                showCarnivals(state.carnivalList?.list)
            }
            is CarnivalDetailsState.FilterCarnivalsLoaded -> {
                dismissProgressDialog()
                showCarnivals(state.carnivalList.list)
            }
            else -> dismissProgressDialog()
        }
    }

    private fun showCarnivals(list: List<CarnivalDetails>?) {
        carnivalAdapter?.setItems(list)
        // The empty message shows for both a null list and an empty one.
        view?.findViewById<View>(R.id.tvNoCarnivals)?.setVisibleOrGone(list.isNullOrEmpty())
    }

    private fun openDetails(carnival: CarnivalDetails) {
        startActivity(Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 36)
            putExtra("FRAGMENT_NAME", carnival.title)
            // The type goes along with the carnival, which the details screen reads as
            // CARNIVAL_DATA.
            putExtra("CARNAVAL_TYPE", type)
            putExtra("CARNIVAL_DATA", carnival)
        })
    }

    /** The container's filter icon: the kinds of activity and the heights. */
    override fun showFilterDialog() {
        val sheet = GVCarnivalFilterDialogFragment()
        sheet.arguments = Bundle().apply { putSerializable("ARG_FILTER_CARNIVAL", filter) }
        sheet.setOnFilterApplied {
            filter = it
            // Filters the full original list, not what is shown now, so each new filter replaces
            // the previous one instead of narrowing its result further.
            sendIntent(CarnivalDetailsAction.FilterCarnivals(ArrayList(carnivals), it))
        }
        sheet.show(childFragmentManager, "carnivalFilter")
    }
}
