/*
 * Closes the held common dialog whenever this no-argument function is invoked, and does nothing
 * more.
 */
package com.calretor.globalvillage.ui.dining

import com.calretor.globalvillage.dialogs.GVCommonDialog

class GVPavilionPhotoPointDetailsReviewCloseAction(
    private val commonDialog: GVCommonDialog,
) :
    () -> Unit {
    override operator fun invoke() {
        commonDialog.dismiss()
    }
}
