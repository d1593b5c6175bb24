/*
 * Shows the user's submitted queries, with options to phone or email the support team. After the
 * view model binds, a queries action is sent. renderState toggles the progress dialog and hands
 * the loaded list to setMyQueriesAdapter, which fills the list only the first time.
 */
package com.calretor.globalvillage.ui.more

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CountryListAdapter
import app.adapters.FaqAdapter
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.response.more.GVMyQueriesResponse
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.ColorDividerDecoration
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setSafeLayoutManager
import com.calretor.globalvillage.utils.setVisibleOrGone as showIf
import com.calretor.globalvillage.views.GVTextView
import app.analytics2.AnalyticsLogger

class GVMyQueriesFragment : GVBaseViewModelFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(GVMoreController::class.java) {

    private var adapter: FaqAdapter? = null

    /**
     * Only MyQueriesLoaded fills the list; states other than Loading and Idle fall through and are
     * ignored.
     */
    override fun renderState(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.Loading -> showProgressDialog()
            is CarnivalDetailsState.Idle -> dismissProgressDialog()
            is CarnivalDetailsState.MyQueriesLoaded -> {
                dismissProgressDialog()
                setMyQueriesAdapter(state.data)
            }
            else -> {
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_my_quries

    // Requests the user's queries once the view model is ready
    override fun onViewModelBound() {
        sendIntent(CarnivalDetailsAction.MyQueries)
    }

    @OnClick(2131362205)
    fun openTeamCall() = GVUtils.dialPhoneNumber(getActivityContext(), GVUtils.getTextView(requireView().findViewById<GVTextView>(ViewIds.Id.callPhone)))

    @OnClick(R.id.email)
    fun openTeamMail() = GVUtils.sendEmail(getActivityContext(), "support@venue.example")

    private fun setMyQueriesAdapter(response: List<GVMyQueriesResponse.QueryItem>?) {
        // Setup runs only while the list has no adapter. A later MyQueriesLoaded state is
        // therefore ignored, and the divider decoration is never added twice.
        if (requireView().findViewById<RecyclerView>(ViewIds.Id.dataList).adapter == null) {
            // The empty-state layout is shown for a null or empty response and hidden otherwise;
            // for example, a response with one query hides it.
            requireView().findViewById<LinearLayout>(ViewIds.Id.llNoData).showIf(response == null || response.isEmpty())
            requireView().findViewById<RecyclerView>(ViewIds.Id.dataList).setSafeLayoutManager()
            requireView().findViewById<RecyclerView>(ViewIds.Id.dataList).addItemDecoration(ColorDividerDecoration(getActivityContext(), R.color.dividerColor))
            requireView().findViewById<RecyclerView>(ViewIds.Id.dataList).adapter = CountryListAdapter(
                getActivityContext(),
                response as? java.util.ArrayList<GVMyQueriesResponse.QueryItem> ?: java.util.ArrayList()
            ) { }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreen(getActivityContext(), "MyQueries")
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        // Set at view setup, before any tap can reach openTeamCall, which reads this text back to
        // dial.
        GVUtils.setViewText(requireView().findViewById<GVTextView>(ViewIds.Id.callPhone), "04-5550123")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
