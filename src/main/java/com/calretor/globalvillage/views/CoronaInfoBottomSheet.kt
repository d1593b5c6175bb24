/*
 * A bottom sheet that lists the program_hiltes string array in a RecyclerView, using
 * ColoredTextAdapter with R.color.green. It also has a close button that dismisses the sheet.
 * initViews builds the list first and then wires the close button.
 */
package com.calretor.globalvillage.views

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.adapters.ColoredTextAdapter
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.utils.setDefaultLayoutManager as configure

class CoronaInfoBottomSheet : GVBaseBottomSheetDialogFragment() {
    override fun getLayoutId()= R.layout.layout_corona_info
    override fun initViews(view: View, savedInstanceState: Bundle?) {
       setupProgramList()
        this.view?.findViewById<FrameLayout>(ViewIds.closeButton)?.setOnClickListener {
            onCloseClicked(it)
        }
    }

    /**
     * configure is setDefaultLayoutManager under an import alias. The !! on the list view and on
     * activity throw if either is missing.
     */
    private fun setupProgramList() {
        val rv = view?.findViewById<RecyclerView>(ViewIds.programList)
        rv?.let { it.configure() }
        view?.findViewById<RecyclerView>(ViewIds.programList)!!.adapter =
            ColoredTextAdapter(activity!!, resources.getStringArray(R.array.program_hiltes).toList(), R.color.green)
        }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
