/*
 * Holds one common dialog and dismisses it each time this no-argument function is called.
 */
package com.calretor.globalvillage.ui.dining

import com.calretor.globalvillage.dialogs.GVCommonDialog

class GVPavilionDetailsGuestDismissAction(
    private val commonDialog: GVCommonDialog,
) :
    () -> Unit {
    override operator fun invoke() {
        commonDialog.dismiss()
    }
}
