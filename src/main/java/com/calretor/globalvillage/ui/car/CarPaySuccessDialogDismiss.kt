/*
 * Callback that dismisses the dialog first, then finishes the activity hosting the fragment.
 */
package com.calretor.globalvillage.ui.car

import com.calretor.globalvillage.dialogs.GVCommonDialog

class CarPaySuccessDialogDismiss(
    private val dialog: GVCommonDialog,
    private val fragment: GVCarPayParkingFragment,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        // requireActivity throws IllegalStateException if the fragment is detached by now.
        fragment.requireActivity().finish()
    }
}
