/*
 * Shows a searchable FAQ list fed by the shared more-section view model. Once the view model is
 * bound, the fragment asks for the FAQ listing. renderState toggles a progress dialog and builds a
 * FaqAdapter when the listing arrives. setupViews prepares the list and connects the search box to
 * that adapter, so filtering only takes effect after the first listing has loaded.
 */
package com.calretor.globalvillage.ui.more

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FaqAdapter
import app.analytics2.AnalyticsLogger
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.response.more.GVFaqResponse
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.getTextOrNull as getViewText
import com.calretor.globalvillage.utils.setRecyclerPadding as setPadding
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setSafeLayoutManager

class GVFaqsFragment : GVBaseViewModelFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(
    GVMoreController::class.java
) {

    /**
     * Stays null until the first non-null FAQ listing arrives, which is why the search watcher
     * reaches it only through a safe call.
     */
    private var adapter: FaqAdapter? = null

    override fun renderState(state: CarnivalDetailsState) {
        // Loading and Idle only toggle the progress dialog; any other state falls into the empty
        // else branch and is ignored.
        when (state) {
            is CarnivalDetailsState.Loading -> showProgressDialog()
            is CarnivalDetailsState.Idle -> dismissProgressDialog()
            is CarnivalDetailsState.FaqListingLoaded -> {
                dismissProgressDialog()
                setFaqAdapter(state.data)
            }
            else -> {
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_faqs

    // Requests the FAQ list once the view model is ready
    override fun onViewModelBound() {
        sendIntent(CarnivalDetailsAction.FaqListing)
    }

    @OnClick(R.id.tel)
    fun call(v: View) {
        // Dials whatever text the tapped view itself shows, so the number comes from the layout
        // rather than from code.
        GVUtils.dialPhoneNumber(requireActivity(), v.getViewText())
    }

    private fun setFaqAdapter(data: List<GVFaqResponse.FaqItem>?) {
        // A null listing leaves any earlier adapter and list contents in place.
        if (data != null) {
            // The cast needs the list to be a java.util.ArrayList at runtime; any other List type
            // would throw ClassCastException.
            adapter = FaqAdapter(getActivityContext(), data as java.util.ArrayList<GVFaqResponse.FaqItem>)
            requireView().findViewById<RecyclerView>(ViewIds.Id.faqList).adapter = adapter
            adapter?.setOnItemClickListener { }
            adapter?.setOnNoDataListener { }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreen(getActivityContext(), "Faq")
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Layout manager and padding are set before any adapter exists, so the list is ready when
        // the listing arrives.
        requireView().findViewById<RecyclerView>(ViewIds.Id.faqList).setSafeLayoutManager()
        requireView().findViewById<RecyclerView>(ViewIds.Id.faqList).setPadding(GVUtils.getDimenPx(getActivityContext(), R.dimen.margin_medium), 0)
        requireView().findViewById<AppCompatEditText>(ViewIds.Id.searchInput).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Runs after every edit; before the listing loads, the adapter is null and the
                // typed text is dropped.
                adapter?.filter(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
