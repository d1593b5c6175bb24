/*
 * Callback that only dismisses the dialog it holds, leaving the screen open.
 */
package com.calretor.globalvillage.ui.car

import com.calretor.globalvillage.dialogs.GVCommonDialog

class MyCarListExpiredMessageDismiss(
    private val dialog: GVCommonDialog,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
