/*
 * Passes a Country chosen in a dropdown to the car fragment as either its city or its area.
 */
package com.calretor.globalvillage.ui.vip_pack

import com.calretor.globalvillage.model.Country
import com.calretor.globalvillage.ui.parking.GVPayForParkingFragment.DropdownType

class GVAddEditCarShowDropdownAction(private val dropdownType: DropdownType,private val fragment: GVAddEditCarFragment):(Country) -> Unit {


    override operator fun invoke(it:Country){
        // Every dropdown type but CityList, EmirateList included, goes to selectArea.
        if(dropdownType == DropdownType.CityList)
            GVAddEditCarFragment.selectCity(fragment,it)
        else
            GVAddEditCarFragment.selectArea(fragment,it)
    }
}
