/*
 * Dismisses the given common dialog first, then starts the login screen from the photo point
 * details fragment, adding an extra flag that marks the launch as coming from a details page.
 */
package com.calretor.globalvillage.ui.dining

import android.content.Intent
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.ui.login.GVLoginActivity

class GVPavilionPhotoPointDetailsGuestLoginAction(
    private val commonDialog: GVCommonDialog,
    private val fragment: GVPavilionPhotoPointDetailsFragment,
) :
    () -> Unit {
    override operator fun invoke() {
        commonDialog.dismiss()
        // requireActivity throws if the fragment is no longer attached to an activity at this
        // point.
        fragment.startActivity(
            Intent(
                fragment.requireActivity(),
                GVLoginActivity::class.java
            ).also { it.putExtra("IS_FROM_DETAILS_PAGES",true) })
    }
}
