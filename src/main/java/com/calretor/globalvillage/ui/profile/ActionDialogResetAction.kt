package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.dialogs.GVNewCommonDialog

/**
 * Action dialog – cancel click listener.
 *
 * Dismisses the dialog and resets the selected delete type.
 *
 * @param dialog   The GVNewCommonDialog being dismissed.
 * @param activity The profile activity holding the selected delete type.
 */
class ActionDialogResetAction(
    private val dialog: GVNewCommonDialog,
    private val activity: GVMyProfileActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        // Resetting to zero here means a cancelled flow leaves no delete type behind for a later
        // dialog to pick up.
        activity.selectDeleteType = 0
    }
}
