package com.calretor.globalvillage.base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Base of the list pickers (countries, cities, prefixes): a bottom sheet that opens fully
 * expanded, so the search field and the list are in view at once.
 */
abstract class GVBaseBottomCountrySheetDialogFragment : GVBaseBottomSheetDialogFragment() {
    fun getSheetContext(): Context = requireContext()

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
