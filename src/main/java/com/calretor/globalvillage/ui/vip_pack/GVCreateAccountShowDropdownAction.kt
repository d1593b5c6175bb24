/*
 * Passes a Country picked in the parking options dialog to the create-account form as its emirate,
 * after hiding the keyboard.
 */
package com.calretor.globalvillage.ui.vip_pack

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.inputmethod.InputMethodManager
import com.calretor.globalvillage.model.Country
import com.calretor.globalvillage.ui.parking.GVParkingOptionsDialogFragment
import com.calretor.globalvillage.ui.parking.GVPayForParkingFragment.DropdownType

class GVCreateAccountShowDropdownAction(private val dropdownType: DropdownType,private val parkingOptionsFragment: GVParkingOptionsDialogFragment,private val fragment: GVCreateAccountForVIPPackFragment) : (Country) -> Unit {
    override operator fun invoke(it:Country){
        // A pick from any other dropdown type is ignored and has no effect.
        if(dropdownType == DropdownType.EmirateList){
            val imm = parkingOptionsFragment.requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // requireView throws if the dialog has no view when this runs.
            imm.hideSoftInputFromWindow(parkingOptionsFragment.requireView().getWindowToken(), 0)
            GVCreateAccountForVIPPackFragment.selectEmirate(fragment,it)
        }
    }
}
