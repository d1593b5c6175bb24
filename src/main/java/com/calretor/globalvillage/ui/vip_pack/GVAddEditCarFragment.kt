/*
 * Collects the plate's area, city and number for the activation request. The plate countries are
 * asked for once the view model is bound and feed the country sheet. Picking a country
 * (selectArea) sets the city sheet's options and clears any city picked. submit checks the fields
 * in order, stores one car on the shared request and moves on with nextStep.
 */
package com.calretor.globalvillage.ui.vip_pack

import android.os.Bundle
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.Country
import com.calretor.globalvillage.model.GVCar
import com.calretor.globalvillage.ui.parking.GVPayForParkingFragment.DropdownType
import com.calretor.globalvillage.ui.vip_pack.mvi.VipPackIntent
import com.calretor.globalvillage.ui.vip_pack.mvi.VipPackState
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * The pack's car, the activation's step when the pack takes one: the plate's country (its area)
 * and, where that country has them, its city or emirate, from the car plate list; then the plate's
 * prefix and number.
 */
class GVAddEditCarFragment : GVVipPackStepFragment() {

    /**
     * Null until the CarPlateResult arrives, so before that the country sheet opens with an empty
     * list.
     */
    private var countries: List<Country>? = null
    private var area: Country? = null
    private var city: Country? = null

    override fun getLayoutResId(): Int = R.layout.fragment_add_edit_car

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.etCarCountry).setOnClickListener { showDropdown(DropdownType.CountryList, countries) }
        // Before a country is picked, area is null and the city sheet gets an empty list.
        view.findViewById<View>(R.id.etCarCity).setOnClickListener { showDropdown(DropdownType.CityList, area?.cities) }
        view.findViewById<View>(R.id.btnActivate).setOnClickListener { submit() }
    }

    override fun onViewModelBound() = sendIntent(VipPackIntent.CarPlateIntent)

    override fun renderStep(state: VipPackState) {
        if (state is VipPackState.CarPlateResult) countries = state.response.countries
    }

    private fun showDropdown(type: DropdownType, list: List<Country>?) = showOptions(type, list) { GVAddEditCarShowDropdownAction(type, this) }

    private fun submit() {
        val country = area ?: return showToast(getString(R.string.please_select_country), 2)
        // A city is needed only when the chosen country lists cities; a country whose list is null
        // or empty passes with city still null.
        if (!country.cities.isNullOrEmpty() && city == null) return showToast(getString(R.string.please_select_city_), 2)
        // text() returns null for blank or whitespace-only input, so either empty plate field
        // gives the same toast.
        val prefix = text(R.id.etPlatePrefix) ?: return showToast(getString(R.string.enter_your_vehicle_plate_number), 2)
        val number = text(R.id.etPlateNumber) ?: return showToast(getString(R.string.enter_your_vehicle_plate_number), 2)
        // Replaces any cars already on the request with this one car. The emirate is the city's
        // code, or null for a country without cities.
        request.cars = listOf(GVCar(country = country.code, emirate = city?.code, platePrefix = prefix, plateNumber = number))
        // With cars now set, nextStep no longer picks this step; unless the account is still
        // missing, it sends the activation.
        nextStep()
    }

    companion object {
        fun selectCity(fragment: GVAddEditCarFragment, city: Country) {
            fragment.city = city
            GVUtils.setTextSafely(fragment.view?.findViewById(R.id.etCarCity), GVUtils.getLocalizedName(city.nameIntl, fragment.activityContext))
        }

        /** A new plate country clears the city, which only a country with cities asks for. */
        fun selectArea(fragment: GVAddEditCarFragment, area: Country) {
            fragment.area = area
            fragment.city = null
            GVUtils.setTextSafely(fragment.view?.findViewById(R.id.etCarCountry), GVUtils.getLocalizedName(area.nameIntl, fragment.activityContext))
            GVUtils.setTextSafely(fragment.view?.findViewById(R.id.etCarCity), "")
            fragment.view?.findViewById<View>(R.id.etCarCity)?.setVisibleOrGone(!area.cities.isNullOrEmpty())
        }
    }
}
