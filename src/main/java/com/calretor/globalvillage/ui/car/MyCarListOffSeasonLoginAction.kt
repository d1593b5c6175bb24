/*
 * Login action for a dialog built from an OffSeasonMessage: a logged-in user only closes the
 * dialog, while anyone else gets the login screen opened.
 */
package com.calretor.globalvillage.ui.car

import android.content.Intent
import com.calretor.globalvillage.dialogs.GVDialog
import com.calretor.globalvillage.network.response.buy.GVOffBuyMessageResponse
import com.calretor.globalvillage.ui.login.GVLoginActivity

class MyCarListOffSeasonLoginAction(
    private val offSeasonMessage: GVOffBuyMessageResponse.OffSeasonMessage,
    private val dialog: GVDialog,
    private val activity: GVMyCarListActivity,
) : () -> Unit {

    override fun invoke() {
        // loggedInStatus is compared with true, so both null and false count as logged out and
        // take the login branch.
        if (offSeasonMessage.loggedInStatus == true) {
            dialog.dismiss()
        } else {
            val intent = Intent(activity.getActivityContext(), GVLoginActivity::class.java)
            activity.startActivity(intent)
            dialog.dismiss()
        }
    }
}
