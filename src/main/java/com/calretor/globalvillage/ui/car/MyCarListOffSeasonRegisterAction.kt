/*
 * Register action for a dialog built from an OffSeasonMessage: a logged-in user only closes the
 * dialog, while anyone else gets the register screen opened.
 */
package com.calretor.globalvillage.ui.car

import android.content.Intent
import com.calretor.globalvillage.dialogs.GVDialog
import com.calretor.globalvillage.network.response.buy.GVOffBuyMessageResponse
import com.calretor.globalvillage.ui.register.GVRegisterActivity

class MyCarListOffSeasonRegisterAction(
    private val offSeasonMessage: GVOffBuyMessageResponse.OffSeasonMessage,
    private val dialog: GVDialog,
    private val activity: GVMyCarListActivity,
) : () -> Unit {

    override fun invoke() {
        // A null loggedInStatus fails this check just as false does, so it also opens
        // registration.
        if (offSeasonMessage.loggedInStatus == true) {
            dialog.dismiss()
        } else {
            val intent = Intent(activity.getActivityContext(), GVRegisterActivity::class.java)
            activity.startActivity(intent)
            // Dismissing after startActivity means the dialog is closed in both branches.
            dialog.dismiss()
        }
    }
}
