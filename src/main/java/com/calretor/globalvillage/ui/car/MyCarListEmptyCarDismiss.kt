/*
 * Callback that only dismisses the dialog it holds; nothing else happens.
 */
package com.calretor.globalvillage.ui.car

import com.calretor.globalvillage.dialogs.GVCommonDialog

class MyCarListEmptyCarDismiss(
    private val dialog: GVCommonDialog,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
