/*
 * Confirm action for the skip-profile dialog, which dismisses it and then chooses what happens
 * next.
 */
package com.calretor.globalvillage.ui.raffle

import com.calretor.globalvillage.dialogs.GVOkayCancelDialog

internal class GVRaffleSkipProfileConfirm(
   private val dialog: GVOkayCancelDialog,
   private val activity: GVRaffleUserInfoActivity
) :
   () -> Unit {
   override fun invoke() {
      dialog.dismiss()
      // Null or empty interests build and save the scaned bill; otherwise the activity simply
      // finishes.
      if (activity.getSelectedInterests().isNullOrEmpty())
         activity.buildScanedBill().let { scanedBill -> activity.saveScanedBill(scanedBill) }
      else
         activity.getActivityContext().finish()
   }
}
