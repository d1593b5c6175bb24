/*
 * Callback that dismisses the dialog first, then finishes the activity returned by
 * getActivityContext.
 */
package com.calretor.globalvillage.ui.car

import com.calretor.globalvillage.dialogs.GVCommonDialog

class MyCarListSuccessDialogDismiss(
    private val dialog: GVCommonDialog,
    private val activity: GVMyCarListActivity,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        activity.getActivityContext().finish()
    }
}
