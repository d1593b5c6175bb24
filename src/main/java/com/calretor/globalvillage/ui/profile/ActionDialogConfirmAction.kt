package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.dialogs.GVNewCommonDialog
import com.calretor.globalvillage.network.request.delete_user.GVDeleteUserRequest
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.utils.AppPreferences

/**
 * Action dialog – confirm click listener.
 *
 * Dismisses the dialog and sends a delete user request built from the
 * current user's mail, the selected delete type and the remarks. For delete
 * type 3 a VIP user gets the VIP delete dialog instead.
 *
 * @param dialog   The GVNewCommonDialog being dismissed.
 * @param activity The profile activity that dispatches the request.
 */
class ActionDialogConfirmAction(
    private val dialog: GVNewCommonDialog,
    private val activity: GVMyProfileActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()

        // Only type 3 checks isvip. Every other type builds and sends the request at once.
        if (activity.selectDeleteType == 3) {
            // VIP users must confirm through the VIP delete dialog
            val userData = AppPreferences.getUserData(activity.activityContext)
            // If there is no user data, the user counts as not VIP and the request is sent
            // directly.
            if (userData?.`isvip` == true) {
                // No request is sent on this path. selectDeleteType and remarksText stay set for
                // whatever runs next.
                GVMyProfileActivity.showVipDeleteDialog(activity)
            } else {
                val request = GVDeleteUserRequest()
                val ud = GVMyProfileActivity.getUserData(activity)
                // If there is no user data, the email is set to null instead of the request being
                // skipped.
                request.setEmail(ud?.`getMail`())
                request.`setPlatform`("android")
                request.`setType`(activity.selectDeleteType)
                val remarks = activity.remarksText
                // Remarks are set only when present, so a null value leaves the request's own
                // default.
                if (remarks != null) {
                    request.`setRemarks`(remarks)
                }
                activity.dispatchIntent(
                    GVProfileEvent.DeleteUser(request)
                )
            }
        } else {
            val request = GVDeleteUserRequest()
            val ud = GVMyProfileActivity.getUserData(activity)
            request.setEmail(ud?.`getMail`())
            request.`setPlatform`("android")
            request.`setType`(activity.selectDeleteType)
            val remarks = activity.remarksText
            if (remarks != null) {
                request.`setRemarks`(remarks)
            }
            activity.dispatchIntent(
                GVProfileEvent.DeleteUser(request)
            )
        }
    }
}
