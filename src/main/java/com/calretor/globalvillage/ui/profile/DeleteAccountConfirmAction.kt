package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.dialogs.GVRadioSelectionDialog

/**
 * Delete account radio selection dialog – confirm click listener.
 *
 * Dismisses the dialog; if a delete type was chosen, stores the remarks
 * entered in the dialog and opens the action dialog for that type.
 *
 * @param dialog   The GVRadioSelectionDialog being dismissed.
 * @param activity The profile activity holding the selected delete type.
 */
class DeleteAccountConfirmAction(
    private val dialog: GVRadioSelectionDialog,
    private val activity: GVMyProfileActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()

        // Zero is the unselected value. Confirming without a choice closes the dialog and skips
        // storing remarks and opening the next dialog.
        if (activity.selectDeleteType != 0) {
            // Remarks are kept on the activity so the delete request built later can still read
            // them after this dialog is gone.
            activity.remarksText =
                dialog.remarksText
            GVMyProfileActivity.openActionDialog(activity, activity.selectDeleteType)
        }
    }
}
