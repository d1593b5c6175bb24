/*
 * Bottom sheet for narrowing restaurants by typed name, cuisines and sort order. Cuisine options
 * come from the application-wide taxonomy cache. The chosen cuisines and the chosen sort index are
 * collected in lists that are handed to the two adapters. Applying turns the text, the tids of the
 * chosen cuisines and the sort index into the listener's three arguments and closes the sheet.
 */
package com.calretor.globalvillage.ui.dining

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.SortByAdapter
import com.calretor.globalvillage.adapters.dining.TaxonomyAdapter
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.calretor.globalvillage.utils.setDefaultLayoutManager
import com.calretor.globalvillage.utils.setFlexboxLayout

/**
 * The dining filter: a restaurant name, the cuisines (the "cuisine" taxonomies) and the sort.
 * Apply (or the search button) hands them to the listener set with setOnFilterApplied as
 * (search text, cuisine tids, sort: "name", "distance" or null).
 */
class GVDiningFilterDialogFragment : GVBaseBottomSheetDialogFragment() {

    private val selectedCuisines = ArrayList<GVTaxonomies>()
    private val selectedSort = ArrayList<Int>()
    private var cuisineAdapter: TaxonomyAdapter? = null
    private var sortAdapter: SortByAdapter? = null
    private var onFilterApplied: ((String?, List<String>, String?) -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_fragment_dining_filter

    fun setOnFilterApplied(listener: (String?, List<String>, String?) -> Unit) {
        onFilterApplied = listener
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // With no cached taxonomies the cuisine list is empty; only entries whose vid1 is
        // "cuisine" are offered.
        val cuisines = GVApplication.getTaxonomies()?.filter { it.vid1 == "cuisine" }.orEmpty()
        cuisineAdapter = TaxonomyAdapter(requireContext(), multipleSelection = true, taxonomies = cuisines, selectedItems = selectedCuisines)
        view.findViewById<RecyclerView>(R.id.rvCuisines).apply {
            setFlexboxLayout()
            adapter = cuisineAdapter
        }
        // Options come from the sort_by array, and selectedSort, the list that applyFilter reads,
        // is handed to this adapter.
        sortAdapter = SortByAdapter(requireContext(), resources.getStringArray(R.array.sort_by).toCollection(ArrayList()), false, selectedSort)
        view.findViewById<RecyclerView>(R.id.rvDiningSortBy).apply {
            setDefaultLayoutManager()
            adapter = sortAdapter
        }
    }

    // ---- the bound views (GVDiningFilterDialogFragment_ViewBinding)

    /** Clears the name typed. */
    fun removeFilter() {
        view?.findViewById<EditText>(R.id.etDiningSearch)?.setText("")
    }

    fun resetFilter() {
        // Clears the typed text as well as both selections; nothing is sent until apply.
        removeFilter()
        cuisineAdapter?.clearSelection()
        sortAdapter?.clearSelection()
    }

    fun applyFilter() {
        val text = view?.findViewById<EditText>(R.id.etDiningSearch)?.text?.toString()?.trim()
        // Index 0 maps to "name" and index 1 to "distance". If both are held, 0 is checked first
        // and wins, and an empty list gives null.
        val sort = when {
            selectedSort.contains(0) -> "name"
            selectedSort.contains(1) -> "distance"
            else -> null
        }
        // Text that is blank after trimming is sent as null; for example, "  " gives null.
        // Cuisines without a tid are dropped.
        onFilterApplied?.invoke(text?.takeIf { it.isNotEmpty() }, selectedCuisines.mapNotNull { it.tid }, sort)
        dismiss()
    }

    fun search() = applyFilter()

    fun closeDialog() = dismiss()
}
