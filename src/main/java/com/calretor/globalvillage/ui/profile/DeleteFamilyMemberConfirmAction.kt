package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.model.GVFamilyMember

/**
 * Delete family member dialog – confirm click listener.
 *
 * Dismisses the dialog, then asks the activity to delete the given member.
 *
 * @param dialog   The GVCommonDialog being dismissed.
 * @param activity The profile activity that performs the deletion.
 * @param member   The GVFamilyMember to delete.
 */
class DeleteFamilyMemberConfirmAction(
    private val dialog: GVCommonDialog,
    private val activity: GVMyProfileActivity,
    private val member: GVFamilyMember
) : () -> Unit {

    /**
     * The dialog is dismissed before the request is made, so it is already closed if
     * deleteFamilyMemberRequest throws. The member is the one captured when this action was built.
     */
    override fun invoke() {
        dialog.dismiss()
        GVMyProfileActivity.deleteFamilyMemberRequest(activity, member)
    }
}
