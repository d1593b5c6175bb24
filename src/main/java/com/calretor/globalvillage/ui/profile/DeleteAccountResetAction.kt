package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.dialogs.GVRadioSelectionDialog

/**
 * Delete account radio selection dialog – cancel click listener.
 *
 * Dismisses the dialog and resets the selected delete type.
 *
 * @param dialog   The GVRadioSelectionDialog being dismissed.
 * @param activity The profile activity holding the selected delete type.
 */
class DeleteAccountResetAction(
    private val dialog: GVRadioSelectionDialog,
    private val activity: GVMyProfileActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        // Zero means no delete type is chosen, and the confirm action checks for it. Cancelling
        // therefore drops any earlier choice.
        activity.selectDeleteType = 0
    }
}
