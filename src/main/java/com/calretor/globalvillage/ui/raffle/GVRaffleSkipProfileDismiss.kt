/*
 * Dismiss action for the skip-profile dialog, which only closes it.
 */
package com.calretor.globalvillage.ui.raffle

import com.calretor.globalvillage.dialogs.GVOkayCancelDialog

internal class GVRaffleSkipProfileDismiss(private val dialog: GVOkayCancelDialog) :
   () -> Unit {
   override fun invoke() {
      dialog.dismiss()
   }
}
