package com.calretor.globalvillage.ui.replayesbelivie

import com.calretor.globalvillage.dialogs.GVCommonDialog

/**
 * Invoking this function object dismisses the given dialog and does nothing else, so it suits any
 * no-argument callback.
 */
class StoreReviewAddedDismissAction(
    private val dialog: GVCommonDialog,
) : () -> Unit {
    override operator fun invoke() {
        dialog.dismiss()
    }
}
