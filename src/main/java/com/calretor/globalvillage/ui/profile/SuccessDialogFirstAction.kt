package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.dialogs.GVCommonDialog

/**
 * Success dialog – first button click listener.
 *
 * Dismisses the dialog, reacts to the chosen option and resets the
 * selected delete type.
 *
 * @param dialog      The GVCommonDialog being dismissed.
 * @param selectRadio The option that was selected.
 * @param activity    The profile activity to update.
 */
class SuccessDialogFirstAction(
    private val dialog: GVCommonDialog,
    private val selectRadio: Int,
    private val activity: GVMyProfileActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()

        // Options 2 and 3 both refresh the profile. Any other value just dismisses the dialog and
        // clears the type.
        when (selectRadio) {
            1 -> {
                // sessionFlag is set before onResume is called directly, so that call sees the new
                // value.
                AppConfig.sessionFlag = true
                activity.onResume()
            }
            2 -> {
                activity.refreshProfile(true)
            }
            3 -> {
                activity.refreshProfile(true)
            }
            // any other option: nothing to do
        }

        // This runs for every option, including values not matched above.
        activity.selectDeleteType = 0
    }
}
