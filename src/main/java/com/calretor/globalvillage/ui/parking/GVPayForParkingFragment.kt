/*
 * Looks up a parking stay through GVParkingController and takes the user through paying for it.
 * addToCartCLick checks the plate form and sends ParkingInfoByPlate, and scanCard sends
 * ParkingInfoByCard. showParking keeps the stay in parking, and confirming opens GVAddCardActivity
 * under request code 202. Its SALE_CODE result sends SettleParking for that stay. A reply with
 * status 1000 lets the final dialog close the screen. The country list is shared through
 * GVApplication.parkingCountry and fetched only when that holds none.
 */
package com.calretor.globalvillage.ui.parking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.model.Country
import com.calretor.globalvillage.network.request.parking.GVParkingCheckoutRequest
import com.calretor.globalvillage.network.request.parking.GVParkingInfoRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.parking.GVParkingInfoResponse
import com.calretor.globalvillage.ui.car.GVMyCarListActivity
import com.calretor.globalvillage.ui.cart.GVAddCardActivity
import com.calretor.globalvillage.ui.parking.mvi.GVParkingController
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * Pay for parking: the car is found by its plate (country, emirate, prefix, number, type) or by
 * the parking ticket's number; the stay and what is due are shown, and the payment goes through
 * the checkout page. A paid sale settles the stay.
 */
open class GVPayForParkingFragment :
    GVBaseViewModelFragment<ParkingIntent, ParkingState, GVParkingController>(GVParkingController::class.java) {

    /** What a picker lists: countries, a country's cities or emirates, or a plate's prefixes. */
    enum class DropdownType { CountryList, CityList, EmirateList, NumberPlate }

    /**
     * Comes from GVApplication.parkingCountry or from CountriesLoaded; while null, the country
     * picker opens with an empty list.
     */
    protected var countries: List<Country>? = null
    protected var selectedCountry: Country? = null
    protected var selectedCity: Country? = null
    /**
     * 0 means no type chosen, which addToCartCLick rejects; selectType sets 1 for hatchback and 2
     * for sedan.
     */
    protected var selectedType = 0
    /**
     * The last stay shown by showParking; onActivityResult reads its parkingId, so a settle
     * request made while it is null carries a null id.
     */
    private var parking: GVParkingInfoResponse.ParkingInfo? = null

    override fun getLayoutResId(): Int = R.layout.fragment_pay_for_parking

    /**
     * The countries are fetched only when the application holds none; the CountriesLoaded branch
     * below stores the answer back there.
     */
    override fun onViewModelBound() {
        countries = GVApplication.parkingCountry?.countries
        if (countries == null) sendIntent(ParkingIntent.FetchParkingCountries)
    }

    /**
     * Each result state dismisses the progress shown for Loading; states meant for other parking
     * screens fall to else and change nothing here.
     */
    override fun renderState(state: ParkingState) {
        when (state) {
            is ParkingState.Loading -> showProgressDialog()
            is ParkingState.Failure -> {
                dismissProgressDialog()
                // A lookup or a settlement that failed is told, so that a paid stay is not left
                // unsettled without a word.
                showMessageDialog(getString(R.string.something_went_wrong), false)
            }
            is ParkingState.CountriesLoaded -> {
                dismissProgressDialog()
                GVApplication.parkingCountry = state.country
                countries = state.country?.countries
            }
            is ParkingState.ParkingInfoLoaded -> {
                dismissProgressDialog()
                showParking(state.response)
            }
            is ParkingState.ParkingSettled -> {
                dismissProgressDialog()
                showResult(state.response)
            }
            else -> Unit
        }
    }

    /**
     * The checks below treat a null result from getViewText as a field left unfilled.
     */
    private fun text(id: Int): String? = GVUtils.getViewText(requireView().findViewById<TextView>(id))

    fun countryCLick() = showDropdown(DropdownType.CountryList)

    fun emiratesCLick() {
        // The emirate list is the chosen country's cities, so nothing opens before a country is
        // picked; the prefix picker below has the same guard.
        if (selectedCountry != null) showDropdown(DropdownType.CityList)
    }

    fun prefixCLick() {
        if (selectedCountry != null) showDropdown(DropdownType.NumberPlate)
    }

    fun sedan() = selectType(2)

    fun hatchback() = selectType(1)

    /**
     * Exactly one of the two type views ends up selected, so the last tap wins.
     */
    private fun selectType(type: Int) {
        selectedType = type
        requireView().findViewById<View>(R.id.sedan).isSelected = type == 2
        requireView().findViewById<View>(R.id.hatchback).isSelected = type == 1
    }

    /** The stay of the parking ticket whose number is typed. */
    fun scanCard() {
        val ticket = text(R.id.etScan)
        // A null ticket number only shows a toast; no request is sent.
        if (ticket == null) {
            showToast(getString(R.string.enter_ticket_number), 2)
        } else {
            sendIntent(ParkingIntent.ParkingInfoByCard(GVParkingInfoRequest(cardNumber = ticket)))
        }
    }

    /** The user's cars, to pay for one of them; a guest signs in first. */
    fun addYourCard() {
        if (AppPreferences.getUserData(activityContext) == null) {
            showToast(getString(R.string.please_login_to_your_account), 2)
        } else {
            startActivity(Intent(activityContext, GVMyCarListActivity::class.java))
        }
    }

    /** The stay of the car whose plate is filled in. */
    fun addToCartCLick() {
        // The checks run in order and only the first failure is shown, with 0 meaning all passed.
        // For example, with a type chosen and country UAE but no emirate, the toast asks for the
        // emirate even if the plate is empty.
        val message = when {
            selectedType == 0 -> R.string.select_car_type
            selectedCountry == null -> R.string.please_select_country
            isEmirateNeeded() && selectedCity == null -> R.string.please_select_emirate
            text(R.id.etPlatePrefix) == null || text(R.id.etPlateNumber) == null -> R.string.enter_your_vehicle_plate_number
            else -> 0
        }
        if (message != 0) {
            showToast(getString(message), 2)
            return
        }
        sendIntent(
            ParkingIntent.ParkingInfoByPlate(
                GVParkingInfoRequest(
                    countryCode = selectedCountry?.code,
                    cityCode = selectedCity?.code,
                    platePrefix = text(R.id.etPlatePrefix),
                    plateNumber = text(R.id.etPlateNumber),
                    type = selectedType
                )
            )
        )
    }

    /**
     * The compare is case-sensitive because ignoreCase is false. A null country code gives false,
     * so no emirate is required then.
     */
    private fun isEmirateNeeded() = selectedCountry?.code.equals("UAE", false)

    /**
     * Every sheet gets the dropdown type and isCountryCode false. Both listeners are set whatever
     * the type.
     */
    protected open fun showDropdown(type: DropdownType) {
        val sheet = GVParkingOptionsDialogFragment()
        sheet.arguments = Bundle().apply {
            putSerializable("dropdownType", type)
            putBoolean("isCountryCode", false)
            when (type) {
                DropdownType.CountryList -> putParcelableArrayList("parkingCountriesData", ArrayList<Parcelable>(countries.orEmpty()))
                DropdownType.CityList, DropdownType.EmirateList ->
                    putParcelableArrayList("parkingCountriesData", ArrayList<Parcelable>(selectedCountry?.cities.orEmpty()))
                // Prefixes come from the chosen emirate when there is one, otherwise from the
                // country itself.
                DropdownType.NumberPlate -> putParcelable("numberPlate", selectedCity ?: selectedCountry)
            }
        }
        sheet.setOnCountrySelectedListener(countryListener(type))
        // A picked prefix is written straight into the prefix field.
        sheet.setOnPrefixSelectedListener { GVUtils.setTextSafely(requireView().findViewById(R.id.etPlatePrefix), it) }
        sheet.show(activityContext.supportFragmentManager, "GVParkingOptionsDialogFragment")
    }

    /**
     * CountryList picks go to onCountrySelected; CityList, EmirateList and NumberPlate picks all
     * go to onCitySelected.
     */
    protected open fun countryListener(type: DropdownType): (Country) -> Unit =
        { if (type == DropdownType.CountryList) onCountrySelected(it) else onCitySelected(it) }

    /** A new country clears the emirate and the plate, which depend on it. */
    protected fun onCountrySelected(country: Country) {
        // Picking the same country again returns early, so the emirate and plate already typed are
        // kept.
        if (selectedCountry == country) return
        selectedCountry = country
        selectedCity = null
        GVUtils.setTextSafely(requireView().findViewById(R.id.etCountry), GVUtils.getLocalizedName(country.nameIntl, activityContext))
        // The emirate field shows only for UAE; for other countries selectedCity stays null and
        // the request carries no city code.
        requireView().findViewById<View>(R.id.ilEmirate).setVisibleOrGone(isEmirateNeeded())
        listOf(R.id.etEmirate, R.id.etPlatePrefix, R.id.etPlateNumber).forEach {
            GVUtils.setTextSafely(requireView().findViewById(it), "")
        }
    }

    protected fun onCitySelected(city: Country) {
        if (selectedCity == city) return
        selectedCity = city
        GVUtils.setTextSafely(requireView().findViewById(R.id.etEmirate), GVUtils.getLocalizedName(city.nameIntl, activityContext))
        GVUtils.setTextSafely(requireView().findViewById(R.id.etPlatePrefix), "")
    }

    /** The stay and what is due; paying opens the checkout page. */
    private fun showParking(response: GVParkingInfoResponse) {
        val info = response.data
        // Anything but status 1000 with data shows the server's message as a failure, and parking
        // keeps the previous stay.
        if (response.statusCode != 1000 || info == null) {
            showMessageDialog(response.message, false)
            return
        }
        // Stored so that onActivityResult can name this stay when settling it.
        parking = info
        GVCommonDialog(activityContext).apply {
            hideTitle()
            setDescription(getString(R.string.parking_due_message, info.plate, info.zone, info.duration, info.amount))
            setConfirmText(getString(R.string.pay_parking))
            showCancelButton()
            setCancelText(getString(R.string.cancel))
            setOnCancelClick { dismiss() }
            setOnConfirmClick {
                dismiss()
                openCheckout(info)
            }
            build().show()
        }
    }

    private fun openCheckout(info: GVParkingInfoResponse.ParkingInfo) {
        // The checkout page's query carries the stay's id, the app language and the current time
        // in milliseconds, so each opening builds a different address.
        val url = "https://api.app.example/addcard.php?parkingId=${info.parkingId}&noCache=3&platform=android" +
            "&language=${AppPreferences.getLanguageCode(activityContext)}&tt=${System.currentTimeMillis()}"
        // Request code 202 is what onActivityResult matches to recognise the checkout's answer.
        startActivityForResult(
            Intent(activityContext, GVAddCardActivity::class.java)
                .putExtra("PAYMENT_ID_NAME", "parkingId")
                .putExtra("PAYMENT_ID", info.parkingId)
                .putExtra("WEB_URL", url)
                .putExtra("WEB_URL_TITLE", getString(R.string.checkout)),
            202
        )
    }

    /** A paid checkout returns its sale code, which settles the stay; any other result leaves it due. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val saleCode = data?.getStringExtra("SALE_CODE")
        // All three must hold: request code 202, RESULT_OK and a SALE_CODE. For example,
        // RESULT_CANCELED falls through to super and no settlement is sent.
        if (requestCode == 202 && resultCode == Activity.RESULT_OK && saleCode != null) {
            sendIntent(ParkingIntent.SettleParking(GVParkingCheckoutRequest(parking?.parkingId, saleCode)))
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Status 1000 counts as success, which makes the dialog close the screen when confirmed.
     */
    private fun showResult(response: GVBaseResponse) = showMessageDialog(response.message, response.statusCode == 1000)

    /** A message; after a settled payment, closing it closes the screen. */
    protected open fun showMessageDialog(message: String?, isSuccess: Boolean) {
        GVCommonDialog(activityContext).apply {
            hideTitle()
            setDescription(message)
            setConfirmText(getString(R.string.okay))
            setOnConfirmClick {
                dismiss()
                // Only a success finishes the activity; after a failure the form stays open for
                // another try.
                if (isSuccess) activityContext.finish()
            }
            build().show()
        }
    }
}
