package com.calretor.globalvillage.ui.dining

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.TaxonomyAdapter
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.calretor.globalvillage.utils.setFlexboxLayout

/**
 * The pavilion types (the "pavilion_type" taxonomies) to narrow the pavilions to; each tap applies
 * at once through the listener set with setOnFilterChanged. SELECTED_TYPES holds the tids chosen
 * before.
 */
class GVPavilionFilterDialogFragment : GVBaseBottomSheetDialogFragment() {

    private var onFilterChanged: ((List<String>) -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_fragment_pavilion_filter

    fun setOnFilterChanged(listener: (List<String>) -> Unit) {
        onFilterChanged = listener
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val types = GVApplication.getTaxonomies()?.filter { it.vid1 == "pavilion_type" }.orEmpty()
        val chosen = arguments?.getStringArrayList("SELECTED_TYPES").orEmpty()
        val selected = ArrayList<GVTaxonomies>(types.filter { it.tid in chosen })
        val adapter = TaxonomyAdapter(requireContext(), multipleSelection = true, taxonomies = types, selectedItems = selected)
        adapter.setOnItemSelectedListener {
            // The pavilions list follows each tap, so results arrive while the sheet is open.
            isResultCallBack = true
            onFilterChanged?.invoke(selected.mapNotNull { type -> type.tid })
        }
        view.findViewById<RecyclerView>(R.id.rvPavilionTypes).apply {
            setFlexboxLayout()
            this.adapter = adapter
        }
    }

    // ---- the bound views (GVPavilionFilterDialogFragment_ViewBinding)

    fun removeFilter() = dismiss()

    companion object {
        /** Whether a filter sheet delivers its results while it is open. */
        var isResultCallBack = false
    }
}
