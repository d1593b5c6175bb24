/*
 * A bottom sheet where the user picks show venues, with the resulting GVFilterModel passed back
 * through callbacks. initViews reads the starting filter. onViewModelReady then uses the
 * taxonomies cached in GVApplication, or requests them through GVMoreController and caches the
 * reply. showVenues ticks the venues already in the filter and gives selectedVenues to the
 * adapter. Apply writes the selected names into the filter and dismisses; reset starts from an
 * empty filter and stays open.
 */
package com.calretor.globalvillage.ui.show_event

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.filter.LocationSelectionAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelBottomSheetFragment
import com.calretor.globalvillage.model.GVFilterModel
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.setDefaultLayoutManager

/**
 * The shows filter sheet: the show venues (the "show_venue" taxonomies) to narrow the shows to,
 * or all venues. The argument filterData is the filter to start from. Apply hands the
 * filter to the listener set with setOnFilterChangedListener; reset clears it and tells the
 * reset listener.
 */
class GVShowAndEventFilterDialogFragment() :
    GVBaseViewModelBottomSheetFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(GVMoreController::class.java) {

    /** Opened from [parent]; the no-argument constructor lets the system recreate the sheet. */
    constructor(parent: Fragment) : this()

    /**
     * Replaced by the filterData argument, and by a new empty model on reset; applyFilter writes
     * showVenues into it.
     */
    private var filterModel = GVFilterModel()
    /**
     * Given to the adapter; applyFilter and the All venues tick both read their state from it.
     */
    private val selectedVenues = ArrayList<GVTaxonomies>()
    private var venueAdapter: LocationSelectionAdapter? = null
    private var onFilterChanged: ((GVFilterModel) -> Unit)? = null
    private var onResetFilter: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_fragment_show_event_filter

    fun setOnFilterChangedListener(listener: (GVFilterModel) -> Unit) {
        onFilterChanged = listener
    }

    fun setOnResetFilterListener(listener: () -> Unit) {
        onResetFilter = listener
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        (arguments?.getSerializable("filterData") as? GVFilterModel)?.let { filterModel = it }
        view.findViewById<RecyclerView>(R.id.rvVenues).setDefaultLayoutManager()
    }

    override fun onViewModelReady() {
        val taxonomies = GVApplication.getTaxonomies()
        // The taxonomies are requested only when GVApplication holds none.
        if (taxonomies == null) {
            dispatchIntent(CarnivalDetailsAction.TaxonomiesList(AppPreferences.getLanguageCode(requireContext())))
        } else {
            showVenues(taxonomies)
        }
    }

    override fun renderState(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.TaxonomiesLoaded -> {
                // Cached before drawing, so later sheets can skip the request; a null list draws
                // no venues.
                GVApplication.setTaxonomies(state.list)
                showVenues(state.list.orEmpty())
            }
            is CarnivalDetailsState.RequestFailed -> showMessage(state.message)
            else -> {}
        }
    }

    private fun showVenues(taxonomies: List<GVTaxonomies>) {
        // Only taxonomies whose vid1 is "show_venue" count as venues; a filter name that matches
        // none of them drops out of the selection.
        val venues = taxonomies.filter { it.vid1 == "show_venue" }
        selectedVenues.clear()
        selectedVenues.addAll(venues.filter { filterModel.showVenues?.contains(it.name) == true })
        // A new adapter on each call; its callback keeps the All venues tick in step.
        venueAdapter = LocationSelectionAdapter(requireContext(), venues, selectedVenues) { updateAllVenues() }
        view?.findViewById<RecyclerView>(R.id.rvVenues)?.adapter = venueAdapter
        updateAllVenues()
    }

    /** "All venues" is ticked while no single venue is. */
    private fun updateAllVenues() {
        view?.findViewById<ImageView>(R.id.ivAllVenues)?.setImageResource(
            if (selectedVenues.isEmpty()) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_normal
        )
    }

    // ---- the bound views (GVShowAndEventFilterDialogFragment_ViewBinding)

    fun selectAllVenue() {
        // Clears the ticks in the adapter, then redraws the All venues box from selectedVenues.
        venueAdapter?.clearSelection()
        updateAllVenues()
    }

    /**
     * Closes without calling either listener.
     */
    fun removeFilter() = dismiss()

    fun resetFilter() {
        // The reset listener fires, but the sheet stays open.
        filterModel = GVFilterModel()
        selectAllVenue()
        onResetFilter?.invoke()
    }

    fun applyFilter() {
        // Null names are dropped, so two ticked venues give a two-name list; no tick leaves
        // showVenues null, which means all venues.
        filterModel.showVenues = selectedVenues.mapNotNull { it.name }.takeIf { it.isNotEmpty() }?.let { ArrayList(it) }
        onFilterChanged?.invoke(filterModel)
        dismiss()
    }
}
