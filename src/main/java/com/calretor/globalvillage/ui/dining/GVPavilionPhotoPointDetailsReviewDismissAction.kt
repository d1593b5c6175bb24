/*
 * Each call of this no-argument function dismisses the one common dialog passed in at
 * construction.
 */
package com.calretor.globalvillage.ui.dining

import com.calretor.globalvillage.dialogs.GVCommonDialog

class GVPavilionPhotoPointDetailsReviewDismissAction(
    private val commonDialog: GVCommonDialog,
) :
    () -> Unit {
    override operator fun invoke() {
        commonDialog.dismiss()
    }
}
