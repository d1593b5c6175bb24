/*
 * Closes the VIP delete dialog, then sends a delete user request through the profile activity's
 * event dispatch, built from the user's mail, the selected delete type and any stored remarks.
 */
package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.dialogs.GVNewCommonDialog
import com.calretor.globalvillage.network.request.delete_user.GVDeleteUserRequest
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent

/**
 * VIP delete dialog – confirm click listener.
 *
 * Dismisses the dialog and sends the delete user request.
 */
class VipDeleteConfirmAction(
    private val dialog: GVNewCommonDialog,
    private val activity: GVMyProfileActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        val userData = GVMyProfileActivity.getUserData(activity)
        val request = GVDeleteUserRequest()
        // If no user data is found, the email is left null.
        request.email = userData?.mail
        request.platform = "android"
        request.type = activity.selectDeleteType
        // When no remarks were stored, the remarks field is never assigned.
        activity.remarksText?.let { request.remarks = it }
        activity.dispatchIntent(GVProfileEvent.DeleteUser(request))
    }
}
