/*
 * Closes the given dialog when called and does nothing else, serving as a plain dismiss callback.
 */
package com.calretor.globalvillage.ui.vip_pack

import com.calretor.globalvillage.dialogs.GVCommonDialog

class GVCreateAccountShowErrorDismissAction(private val dialog: GVCommonDialog) : () -> Unit {
    override operator fun invoke(){
        dialog.dismiss()
    }
}
