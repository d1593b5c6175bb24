package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.dialogs.GVCommonDialog

/**
 * Success dialog – second button click listener.
 *
 * Dismisses the dialog, reacts to the chosen option and resets the
 * selected delete type.
 *
 * @param dialog      The GVCommonDialog being dismissed.
 * @param selectRadio The option that was selected.
 * @param activity    The profile activity to update.
 */
class SuccessDialogSecondAction(
    private val dialog: GVCommonDialog,
    private val selectRadio: Int,
    private val activity: GVMyProfileActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()

        when (selectRadio) {
            // Option 1 sets the session flag and then calls onResume directly, as the first button
            // does.
            1 -> {
                AppConfig.sessionFlag = true
                activity.onResume()
            }
            2 -> {
                activity.refreshProfile(true)
                activity.selectDeleteType = 0
            }
            3 -> {
                activity.refreshProfile(true)
                activity.selectDeleteType = 0
            }
        }

        // Every path ends with the delete type at zero, whichever option was chosen.
        activity.selectDeleteType = 0
    }
}
