/*
 * Cancel action for the skip-profile dialog, which only dismisses it.
 */
package com.calretor.globalvillage.ui.raffle

import com.calretor.globalvillage.dialogs.GVOkayCancelDialog

internal class GVRaffleSkipProfileCancel(private val dialog: GVOkayCancelDialog) :
   () -> Unit {
   override fun invoke() {
      dialog.dismiss()
   }
}
