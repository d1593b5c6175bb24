/*
 * Wraps one common dialog so that calling this no-argument function does nothing but dismiss it.
 */
package com.calretor.globalvillage.ui.dining

import com.calretor.globalvillage.dialogs.GVCommonDialog

class GVPavilionDetailsGuestCancelAction(
    private val commonDialog: GVCommonDialog,
) :
    () -> Unit {
    override operator fun invoke() {
        commonDialog.dismiss()
    }
}
