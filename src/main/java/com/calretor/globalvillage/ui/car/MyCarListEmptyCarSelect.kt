/*
 * Callback that closes the dialog, then passes the stored car to the activity's selectCar, so
 * selection runs after the dialog is gone.
 */
package com.calretor.globalvillage.ui.car

import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.network.response.car.GVMyCarListResponse

class MyCarListEmptyCarSelect(
    private val dialog: GVCommonDialog,
    private val activity: GVMyCarListActivity,
    private val car: GVMyCarListResponse.UserCar,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        activity.selectCar(car)
    }
}
