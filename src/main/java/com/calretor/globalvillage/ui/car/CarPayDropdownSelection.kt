/*
 * Routes a picked Country to the fragment's city or area selection, depending on which dropdown
 * this callback was created for.
 */
package com.calretor.globalvillage.ui.car

import com.calretor.globalvillage.model.Country
import com.calretor.globalvillage.ui.parking.GVPayForParkingFragment

class CarPayDropdownSelection(
    private val dropdownType: GVPayForParkingFragment.DropdownType,
    private val fragment: GVCarPayParkingFragment,
) : Function1<Country, Unit> {

    override fun invoke(country: Country) {
        // Only CityList goes to selectCity; every other dropdown type falls through to selectArea.
        if (dropdownType == GVPayForParkingFragment.DropdownType.CityList) {
            fragment.selectCity(country)
        } else {
            fragment.selectArea(country)
        }
    }
}
