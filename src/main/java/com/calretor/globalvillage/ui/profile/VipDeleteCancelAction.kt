package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.dialogs.GVNewCommonDialog

/**
 * VIP delete dialog – cancel click listener.
 */
class VipDeleteCancelAction(
    private val dialog: GVNewCommonDialog
) : () -> Unit {

    override fun invoke() {
        // Only the dialog closes. selectDeleteType and remarksText are left as they were.
        dialog.dismiss()
    }
}
