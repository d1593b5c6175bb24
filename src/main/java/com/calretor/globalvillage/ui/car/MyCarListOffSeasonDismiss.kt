/*
 * Callback that dismisses the GVDialog it holds and does nothing else.
 */
package com.calretor.globalvillage.ui.car

import com.calretor.globalvillage.dialogs.GVDialog

class MyCarListOffSeasonDismiss(
    private val dialog: GVDialog,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
