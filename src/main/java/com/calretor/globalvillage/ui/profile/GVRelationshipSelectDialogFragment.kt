/*
 * Shows a bottom sheet for picking a relationship from a list. setupViews reads the list from the
 * arguments, sets the title text and fills the RecyclerView. Tapping an item passes it to the
 * registered listener and then closes the sheet. The listener is stored only in this instance.
 */
package com.calretor.globalvillage.ui.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.country3.CountryAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.model.GVRelationship
import com.calretor.globalvillage.utils.ColorDividerDecoration
import com.calretor.globalvillage.utils.setVerticalLayoutManager

class GVRelationshipSelectDialogFragment : GVBaseBottomSheetDialogFragment() {

    private var relationships: ArrayList<GVRelationship>? = null
    override fun getLayoutRes() = R.layout.dialog_fragment_relationship_select
    /**
     * Must be set before an item is tapped, or the tap only closes the sheet.
     */
    private var onItemClick: ((item: GVRelationship) -> Unit)? = null
    fun setOnItemClick(l: ((item: GVRelationship) -> Unit)?) {
        onItemClick = l
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        loadArguments()
        requireView().findViewById<AppCompatTextView>(ViewIds.titleText).text = getString(R.string.add_relationship)
        setupAdapter()
    }

    /**
     * If there are no arguments or no "data" entry, relationships stays null.
     */
    fun loadArguments() {
        arguments?.let {
            relationships = it.getSerializable("data") as ArrayList<GVRelationship>?
        }
    }

    fun setupAdapter() {
        requireView().findViewById<RecyclerView>(ViewIds.dataList).let { rv ->
            if (rv.adapter == null) {
                rv.setVerticalLayoutManager()
                rv.addItemDecoration(getActivityContext().let {
                    ColorDividerDecoration(
                        it,
                        R.color.dividerColor
                    )
                })
                rv.adapter = CountryAdapter(
                    getActivityContext(),
                    relationships ?: arrayListOf()
                ) {
                    // The listener gets the tapped item before dismiss is called.
                    onItemClick?.invoke(it)
                    dismiss()
                }
            }

        }
    }


}
