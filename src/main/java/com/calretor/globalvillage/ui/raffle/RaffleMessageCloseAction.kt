/*
 * No-argument action that only dismisses the dialog it was built with.
 */
package com.calretor.globalvillage.ui.raffle

import com.calretor.globalvillage.dialogs.GVCommonDialog

internal class RaffleMessageCloseAction(
    private val dialog: GVCommonDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
