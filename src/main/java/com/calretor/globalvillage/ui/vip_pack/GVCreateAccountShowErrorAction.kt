/*
 * Closes the error dialog and, when finishActivity is set, also ends the create-account fragment's
 * activity.
 */
package com.calretor.globalvillage.ui.vip_pack

import com.calretor.globalvillage.dialogs.GVCommonDialog

class GVCreateAccountShowErrorAction(private val dialog: GVCommonDialog,private val finishActivity: Boolean,private val fragment: GVCreateAccountForVIPPackFragment)
    : () -> Unit {
    override operator fun invoke(){
        dialog.dismiss()
        if(finishActivity)
        // requireActivity throws if the fragment is detached by then.
        fragment.requireActivity().finish()
    }
}
