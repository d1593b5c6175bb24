/*
 * Extends the parking payment screen with a car shortcut: a car from DATA, or one picked from the
 * user's registered cars, fills in the country, city, plate and car type. Filling needs the
 * parent's country list. fillCar therefore runs once the view model is bound and again when
 * CountriesLoaded arrives, and whichever call finds the list does the work. Picking a car sends a
 * LoadMyCars intent and shows the reply in a list, where a tap refills the form.
 */
package com.calretor.globalvillage.ui.car

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import car.list.CarListAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.model.Country
import com.calretor.globalvillage.network.response.car.GVMyCarListResponse
import com.calretor.globalvillage.ui.parking.GVPayForParkingFragment
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVerticalLayoutManager
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * Pay parking for one of the user's cars: the car passed as DATA fills the plate, and the
 * registered cars can be picked from instead.
 */
open class GVCarPayParkingFragment : GVPayForParkingFragment() {

    /**
     * Protected so the car form subclass can send its id when saving. It is replaced when a
     * registered car is picked.
     */
    protected var car: GVMyCarListResponse.UserCar? = null

    override fun getLayoutResId(): Int = R.layout.fragment_car_pay_parking

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // A missing DATA gives null, but a value of another type makes this cast throw.
        car = arguments?.getSerializable("DATA") as GVMyCarListResponse.UserCar?
    }

    override fun onViewModelBound() {
        super.onViewModelBound()
        // First attempt to fill the form. If the countries are not loaded yet, fillCar returns
        // early and the CountriesLoaded state tries again.
        fillCar()
    }

    override fun renderState(state: ParkingState) {
        super.renderState(state)
        when (state) {
            is ParkingState.CountriesLoaded -> fillCar()
            is ParkingState.MyCarsLoaded -> {
                dismissProgressDialog()
                showCars(state.response.data)
            }
            else -> Unit
        }
    }

    /** The plate of the car, once the countries are known. */
    private fun fillCar() {
        // Nothing is filled when there is no car, when the countries are not loaded, or when no
        // country code matches the car's country (compared ignoring case).
        val car = car ?: return
        val country = countries?.firstOrNull { it.code.equals(car.country, true) } ?: return
        selectArea(country)
        // The emirate code picks the city within that country. With no match, the country stays
        // chosen and no city is selected here.
        country.cities?.firstOrNull { it.code.equals(car.emirate, true) }?.let { selectCity(it) }
        GVUtils.setTextSafely(requireView().findViewById(R.id.etPlatePrefix), car.platePrefix)
        GVUtils.setTextSafely(requireView().findViewById(R.id.etPlateNumber), car.plateNumber)
        // Type 2 selects sedan and type 1 hatchback; any other value leaves the type buttons
        // untouched.
        when (car.type) {
            2 -> sedan()
            1 -> hatchback()
        }
    }

    /** The user's registered cars to pick from. */
    fun registeredCard() {
        sendIntent(ParkingIntent.LoadMyCars(AppPreferences.getUserData(activityContext)?.uid))
    }

    private fun showCars(cars: List<GVMyCarListResponse.UserCar>?) {
        // A null or empty list shows a dialog instead, and the list view is left as it was.
        if (cars.isNullOrEmpty()) {
            GVCommonDialog(activityContext).apply {
                hideTitle()
                setDescription(getString(R.string.no_cars_registered))
                setConfirmText(getString(R.string.okay))
                setOnConfirmClick(CarPayExpiredMessageDismiss(this))
                build().show()
            }
            return
        }
        requireView().findViewById<RecyclerView>(R.id.rvRegisteredCars).apply {
            setVisibleOrGone(true)
            setVerticalLayoutManager()
            // A tap replaces car and refills the form from it.
            adapter = CarListAdapter(activityContext, cars, true) { picked, _ ->
                car = picked
                fillCar()
            }
        }
    }

    fun selectCity(country: Country) = onCitySelected(country)

    fun selectArea(country: Country) = onCountrySelected(country)

    /**
     * Every dropdown pick of either type is routed through CarPayDropdownSelection, bound to this
     * fragment.
     */
    override fun countryListener(type: DropdownType): (Country) -> Unit = CarPayDropdownSelection(type, this)

    override fun showMessageDialog(message: String?, isSuccess: Boolean) {
        GVCommonDialog(activityContext).apply {
            hideTitle()
            setDescription(message)
            setConfirmText(getString(R.string.okay))
            // The success and failure dialogs differ only in the confirm handler. Success gives
            // CarPaySuccessDialogDismiss this fragment; failure uses CarPayExpiredMessageDismiss,
            // which gets only the dialog.
            setOnConfirmClick(if (isSuccess) CarPaySuccessDialogDismiss(this, this@GVCarPayParkingFragment) else CarPayExpiredMessageDismiss(this))
            build().show()
        }
    }
}
