/*
 * Callable () -> Unit whose only effect is dismissing the held GVCommonDialog.
 */
package com.calretor.globalvillage.ui.home

import com.calretor.globalvillage.dialogs.GVCommonDialog

class ParkingDeleteDialogAction2(private val dialog: GVCommonDialog):() -> Unit {    override operator fun invoke(){

        dialog.dismiss()
    }

}
