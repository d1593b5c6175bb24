/*
 * Dismisses the given common dialog when invoked, for example as a button action.
 */
package com.calretor.globalvillage.ui.raffle

import com.calretor.globalvillage.dialogs.GVCommonDialog

internal class GVRaffleMessagePopupDismiss(private val commonDialog: GVCommonDialog) : () -> Unit {
   override fun invoke() {
      commonDialog.dismiss()
   }
}
