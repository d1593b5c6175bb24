/*
 * Dismisses the given dialog, then opens the login screen on top of the hosting fragment's
 * activity.
 */
package com.calretor.globalvillage.ui.replayesbelivie

import android.content.Intent
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.ui.login.GVLoginActivity

class RipliesGuestUserLoginAction(
    private val dialog: GVCommonDialog,
    private val fragment: GVRipliesBileveDetailsFragment,
) : () -> Unit {
    override operator fun invoke() {
        dialog.dismiss()
        // requireActivity throws if the fragment is not attached, so this should only run while
        // the fragment is shown; the extra is set to true for the login screen to read.
        val intent = Intent(fragment.requireActivity(), GVLoginActivity::class.java).apply {
            putExtra("IS_FROM_DETAILS_PAGES", true)
        }
        fragment.startActivity(intent)
    }
}
