package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.dialogs.GVCommonDialog

/**
 * Delete family member dialog – cancel click listener.
 *
 * @param dialog The GVCommonDialog being dismissed.
 */
class DeleteFamilyMemberCancelAction(
    private val dialog: GVCommonDialog
) : () -> Unit {

    // Just dismiss the dialog
    override fun invoke() {
        // Cancelling only closes the dialog. No member state is changed and no request is sent.
        dialog.dismiss()
    }
}
