/*
 * Lets the user add a new car or edit an existing one for a parking pack. The form collects a car
 * type, a country, a city (shown only for the "UAE" country code) and a plate prefix and number.
 * Each submit builds a request and sends it to the parking controller as a ParkingIntent, and the
 * results come back through renderState, which routes each ParkingState to a handler. An edit
 * sends EditCar with the old and new plate details, and an add sends AddToCart. A checkout page
 * returning a sale code under request code 202 leads to SubmitCar. selectedCountry and
 * selectedCity carry the choices across the dropdown callbacks, validation and request building.
 */
package com.calretor.globalvillage.ui.parking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import butterknife.OnClick
import car.list.CarListAdapter3
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppSessionHolder
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.model.Country
import com.calretor.globalvillage.model.GVCar
import com.calretor.globalvillage.network.request.parking.GVAddEditCarRequest
import com.calretor.globalvillage.network.request.user.GVAddCarInfoRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.user.GVAddCarInfoResponse
import com.calretor.globalvillage.network.response.vip_pack.GVChangeVehicleAmountResponse
import com.calretor.globalvillage.ui.cart.GVAddCardActivity
import com.calretor.globalvillage.ui.parking.mvi.GVParkingController
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.clearItemDecorations as resetRecyclerView
import com.calretor.globalvillage.utils.setRecyclerPadding
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisible
import com.calretor.globalvillage.utils.show as showView
import kotlinx.android.synthetic.main.fragment_edit_car.*
import java.util.Locale

class GVEditCarFragment :
    GVBaseViewModelFragment<ParkingIntent, ParkingState, GVParkingController>(GVParkingController::class.java) {

    /**
     * Read from the "DATA" argument; when non-null the screen is in edit mode, its fields prefill
     * the form, and its id and old plate values go into the edit request.
     */
    var selectedCar: GVCar? = null
    /**
     * 0 means no type chosen, 1 is hatchback and 2 is sedan; validateInputs rejects 0 and the
     * number is sent unchanged as the request type.
     */
    private var selectedType: Int? = 0
    private var countries: List<Country>? = null
    private var selectedCountry: Country? = null
    private var selectedCity: Country? = null
    /**
     * Filled from GVApplication.cars only in add mode without a "DATA" argument, and then offered
     * as a tap-to-add list.
     */
    var registeredCars: List<GVCar>? = null
    private var carAdapter: CarListAdapter3? = null
    private var isCard = false
    /**
     * Starts true and is cleared only by onViewModelReady when selectedCar exists; addToCartCLick
     * branches on it.
     */
    var isAddCar = true
    override fun getLayoutResId(): Int = R.layout.fragment_edit_car

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Field texts are blanked right after reading the argument; the prefill for an edited car
        // waits for populateSelections, which needs the country list.
        selectedCar = arguments?.getSerializable("DATA") as GVCar?
        clearSelections()
    }

    override fun onViewModelReady() {
        // Edit mode relabels the submit button and sends InitEdit before the country list is
        // resolved.
        if (selectedCar != null){
            isAddCar = false
            GVUtils.setTextSafely(btnAddToCart, getString(R.string.proceed_to_pay))
            sendIntent(ParkingIntent.InitEdit)
        }
        // A country list cached by an earlier CountriesLoaded state is reused at once; otherwise
        // it is fetched and populateSelections runs later from renderState.
        val parkingCountries = GVApplication.parkingCountry?.countries
        if(parkingCountries != null){
            countries = parkingCountries
            populateSelections()
        }else{
            sendIntent(ParkingIntent.FetchParkingCountries)
        }
        // The quick-pick list of registered cars appears only when adding, and is hidden when
        // there are none.
        if(isAddCar && arguments?.getSerializable("DATA") == null){
            registeredCars = GVApplication.cars
            if(!registeredCars.isNullOrEmpty()){
                setupCarList(registeredCars)
            }else{
                chooseCarLayout.hideView()
            }
        }else{
            chooseCarLayout.hideView()
        }
    }

    override fun renderState(state: ParkingState) {
        // Every state handled here except Loading dismisses the progress dialog first; states not
        // listed are ignored.
        when (state) {
            is ParkingState.Loading -> showProgressDialog()
            is ParkingState.Failure -> dismissProgressDialog()
            is ParkingState.CountriesLoaded -> {
                dismissProgressDialog()
                countries = state.country?.countries
                // Caching the whole response globally lets later instances of this screen skip the
                // fetch in onViewModelReady.
                GVApplication.parkingCountry = state.country
                populateSelections()
            }
            is ParkingState.VehicleAmountLoaded -> {
                dismissProgressDialog()
                showVehicleAmount(state.response)
            }
            is ParkingState.AddCardReady -> {
                dismissProgressDialog()
                openAddCardCheckout(state.response)
            }
            is ParkingState.EditCarSuccess -> {
                dismissProgressDialog()
                onEditCarSuccess(state.response)
            }
            is ParkingState.EditCarResult -> {
                dismissProgressDialog()
                handleEditCarResponse(state.response)
            }
            else -> Unit
        }
    }

    @OnClick(R.id.carrierView, R.id.countryFl)
    fun countryCLick() {
        showDropdown(GVPayForParkingFragment.DropdownType.CountryList)
    }

    @OnClick(R.id.cityFl, R.id.emirateFl)
    fun emiratesCLick() {
        // The city list opens only after a country is chosen; before that the click does nothing.
        selectedCountry?.let {
            showDropdown(GVPayForParkingFragment.DropdownType.CityList)
        }
    }

    @OnClick(R.id.numberFl)
    fun prefixCLick() {
        selectedCountry?.let {
            // With the city field visible, a city must be picked before the prefix list opens,
            // because showDropdown then bases the prefix list on that city instead of the country.
            if (ilEmirate.visibility == View.VISIBLE) {
                if (GVUtils.getViewText(etEmirate) == null) {
                    return
                }
            }
            showDropdown(GVPayForParkingFragment.DropdownType.NumberPlate)
        }
    }

    @OnClick(R.id.carCF)
    fun sedan() {
        // Type code 2 marks sedan; the two backgrounds swap so only the chosen option is
        // highlighted.
        selectedType = 2
        rlSedan.background = GVUtils.getCompatDrawable(activityContext, R.drawable.orange_button_stroke_radius)
        rlHatchback.background = GVUtils.getCompatDrawable(activityContext, R.drawable.gray_button_stroke_radius)
    }

    @OnClick(R.id.hatchbackFl)
    fun hatchback() {
        selectedType = 1
        rlHatchback.background = GVUtils.getCompatDrawable(activityContext, R.drawable.orange_button_stroke_radius)
        rlSedan.background = GVUtils.getCompatDrawable(activityContext, R.drawable.gray_button_stroke_radius)
    }

    /**
     * Puts the type back to 0, so validateInputs will demand a new choice.
     */
    fun resetCarTypeSelection() {
        selectedType = 0
        rlSedan.background = GVUtils.getCompatDrawable(activityContext, R.drawable.gray_button_stroke_radius)
        rlHatchback.background = GVUtils.getCompatDrawable(activityContext, R.drawable.gray_button_stroke_radius)
    }

    private fun populateSelections() {
        // Does nothing without selectedCar. A country matches when its code equals car.country
        // ignoring case, or when its lowercased name equals it ignoring case, and the first match
        // wins; for example car.country "uae" matches a country with code "UAE". A null country
        // list leaves selectedCountry null.
        selectedCar?.let { car ->
            selectedCountry = countries?.firstOrNull { country ->
                country.code?.equals(car.country, true) == true
                    || country.name?.lowercase(Locale.ENGLISH).equals(car.country, true)
            }
            selectedCity = selectedCountry?.cities?.firstOrNull { city ->
                city.code?.equals(car.emirate, true) == true ||
                    city.name?.lowercase(Locale.ENGLISH).equals(car.emirate, true)
            }

            // The code check is case-sensitive, and when no country matched the null falls back to
            // true, so the city field then stays visible.
            ilEmirate.setVisible(
                selectedCountry?.code?.equals("UAE", false) ?: true
            )
            GVUtils.setTextSafely(
                etCountry,
                GVUtils.getLocalizedName(selectedCountry?.nameIntl, activityContext)
            )
            // City text is written only when a city matched, so an unmatched city leaves the field
            // as it was.
            selectedCity?.let {
                GVUtils.setTextSafely(
                    etEmirate,
                    GVUtils.getLocalizedName(it.nameIntl, activityContext)
                )
            }

            GVUtils.setTextSafely(etPlatePrefix, car.platePrefix)
            GVUtils.setTextSafely(etPlateNumber, car.plateNumber)
            // Without a known car type the current selection is left untouched
            if (car.type != null) {
                when (car.type) {
                    2 -> sedan()
                    1 -> hatchback()
                    else -> resetCarTypeSelection()
                }
            }
        }
    }

    /**
     * The RTL flag passed to the padding helper is true only for the "ar" language code.
     */
    private fun setupCarList(list: List<GVCar>?) {
        chooseCarLayout.showView()
        rvCars?.resetRecyclerView()
        rvCars?.setRecyclerPadding(0, 0,
            AppPreferences.getLanguageCode(activityContext).equals("ar", true))
        // Tapping a listed car sends AddToCart built straight from that car's stored fields,
        // bypassing the form and validateInputs.
        carAdapter = CarListAdapter3(activityContext, list) { car ->
            val addCarRequest = GVAddEditCarRequest().apply {
                packId = GVApplication.userPack?.pId
                packNumber = GVApplication.userPack?.packNumber
                countryCode = car?.country
                cityCode = car?.emirate
                platePrefix = car?.platePrefix
                plateNumber = car?.plateNumber
                type = car?.type
            }
            sendIntent(ParkingIntent.AddToCart(addCarRequest))
        }
        rvCars?.adapter = carAdapter
    }

    /**
     * Checks run in order and only the first failure shows a toast, so the user fixes one field at
     * a time. The city is required only while its field is visible, and a missing prefix or number
     * both give the same message.
     */
    fun validateInputs(): Boolean {
        return when {
            selectedType == 0 -> { showToast(getString(R.string.select_car_type), 2); false }
            GVUtils.getViewText(etCountry) == null -> { showToast(getString(R.string.please_select_country), 2); false }
            ilEmirate.visibility == View.VISIBLE && GVUtils.getViewText(etEmirate) == null -> { showToast(getString(R.string.please_select_emirate), 2); false }
            GVUtils.getViewText(etPlatePrefix) == null -> { showToast(activityContext.resources.getString(R.string.enter_your_vehicle_plate_number), 2); false }
            GVUtils.getViewText(etPlateNumber) == null -> { showToast(activityContext.resources.getString(R.string.enter_your_vehicle_plate_number), 2); false }
            else -> true
        }
    }

    @OnClick(2131362624)
    fun addToCartCLick() {

        // Edit mode sends EditCar through edit_car; add mode sends AddToCart built from the
        // current selections and field text.
        if (validateInputs()) {
            if (!isAddCar) {
                edit_car()
            } else {
                val addCarRequest = GVAddEditCarRequest().apply {
                    packId = GVApplication.userPack?.pId
                    packNumber = GVApplication.userPack?.packNumber
                    countryCode = selectedCountry?.code
                    cityCode = selectedCity?.code
                    platePrefix = GVUtils.getViewText(etPlatePrefix)
                    plateNumber = GVUtils.getViewText(etPlateNumber)
                    type = selectedType
                }

                sendIntent(ParkingIntent.AddToCart(addCarRequest))
            }
        }
    }

    private fun onCountrySelected(country: Country) {
        // Picking the same country again keeps the chosen city and plate text; equality is
        // whatever Country's equals defines.
        if (selectedCountry == country) return

        selectedCountry = country
        GVUtils.setTextSafely(
            etCountry,
            GVUtils.getLocalizedName(country.nameIntl!!, activityContext)
        )
        // A new country clears the city and both plate fields, and shows the city field only for
        // the exact code "UAE".
        selectedCity = null
        ilEmirate.setVisible(country.code.equals("UAE", false))
        GVUtils.setTextSafely(etEmirate, "")
        GVUtils.setTextSafely(etPlatePrefix, "")
        GVUtils.setTextSafely(etPlateNumber, "")

    }

    /**
     * Same as onCountrySelected one level down: a new city clears both plate fields, and picking
     * the same city again changes nothing.
     */
    private fun onCitySelected(city: Country?) {
        if (selectedCity == city) return

        selectedCity = city
        GVUtils.setTextSafely(
            etEmirate,
            GVUtils.getLocalizedName(city?.nameIntl!!, activityContext)
        )
        GVUtils.setTextSafely(etPlatePrefix, "")
        GVUtils.setTextSafely(etPlateNumber, "")
    }

    /**
     * One bottom sheet serves all three dropdown types. The list goes under "parkingCountriesData"
     * only when it exists, and the plate type instead gets the chosen city, or the country if no
     * city is chosen.
     */
    private fun showDropdown(type: GVPayForParkingFragment.DropdownType) {
        val bottomsheet =
            GVParkingOptionsDialogFragment()
        val bundle = Bundle()

        bundle.putSerializable("dropdownType", type)
        bundle.putBoolean("isCountryCode", false)

        when (type) {
            GVPayForParkingFragment.DropdownType.CountryList ->
                if (countries != null) {
                    bundle.putParcelableArrayList("parkingCountriesData", countries as ArrayList<out Parcelable>)
                }
            GVPayForParkingFragment.DropdownType.CityList ->
                if(!selectedCountry?.cities.isNullOrEmpty()) {
                    bundle.putParcelableArrayList("parkingCountriesData", selectedCountry?.cities as ArrayList<out Parcelable>)
                }
            else ->
                bundle.putParcelable("numberPlate", selectedCity ?: selectedCountry)
        }

        bottomsheet.arguments = bundle
        bottomsheet.show(activityContext.supportFragmentManager, "GVCountryFragment")

        // Listeners are attached after show. A country pick is sent to onCitySelected for the city
        // list and to onCountrySelected otherwise.
        bottomsheet.setOnCountrySelectedListener { country ->
            if (type == GVPayForParkingFragment.DropdownType.CityList) onCitySelected(country) else onCountrySelected(country)
        }
        bottomsheet.setOnPrefixSelectedListener { prefix ->
            setPlatePrefixText(prefix)
        }
    }

    /**
     * The "##" placeholder in the message gets the returned amount on status 1000, or "100" on any
     * other status or a missing amount. For example, status 1000 with amount "50" shows 50, and
     * status 500 shows 100. The edit message then replaces the add-car note.
     */
    private fun showVehicleAmount(response: GVChangeVehicleAmountResponse) {
        var message = activityContext.resources.getString(R.string.edit_car_message)
        if (1000 != response.statusCode) {
            message = message.replace("##", "100", false)
        } else {
            message = message.replace("##", response.data?.amount ?: "100", false)
        }

        GVUtils.setTextSafely(tvEditCarMessage, message)
        tvEditCarMessage?.showView()
        tvAddCarNote?.hideView()
    }

    /**
     * Runs only on status 1000. It saves the generated id for fetchUniqueCarStatus, passes it as
     * the payment id, and opens the checkout with request code 202, which onActivityResult checks.
     */
    private fun openAddCardCheckout(response: GVAddCarInfoResponse) {
        if (1000 == response.statusCode) {
            uniqueId = response.data?.uniqueGeneratedId
            val intent = Intent(activityContext, GVAddCardActivity::class.java)
            intent.putExtra("PAYMENT_ID_NAME", "changeVehicleId")
            intent.putExtra("PAYMENT_ID", response.data?.uniqueGeneratedId)
            // Each placeholder in the address is replaced: "##" by the id (empty when missing),
            // "**" by the language code and "%%" by the current time in milliseconds, so every
            // opening gets a different address.
            var paymentParentId = response.data?.uniqueGeneratedId ?: ""
            // Fill the id, language and timestamp placeholders of the checkout page address
            var url = "https://api.app.example/addcard.php?changeVehicleId=##&noCache=3&platform=android&language=**&tt=%%"
            url = url.replace("##", paymentParentId, false)
            url = url.replace("**", AppPreferences.getLanguageCode(activityContext), false)
            url = url.replace("%%", System.currentTimeMillis().toString(), false)
            intent.putExtra("WEB_URL", url)
            intent.putExtra("WEB_URL_TITLE", activityContext.resources.getString(R.string.checkout))
            startActivityForResult(intent, 202)
        }
    }

    /**
     * Only status 1000 raises the session flag and closes the screen; any other status leaves it
     * open with no message.
     */
    private fun onEditCarSuccess(response: GVBaseResponse) {
        if (1000 == response.statusCode) {
            AppSessionHolder.setSessionFlag(true)
            activity?.finish()
        }
    }

    /**
     * A failure shows a dialog whose confirm closes the screen. Success sends CheckCarStatus with
     * the id saved by openAddCardCheckout, then raises the session flag and closes.
     */
    private fun handleEditCarResponse(response: GVBaseResponse) {
        if (1000 != response.statusCode) {
            showErrorMessage(response.message)
        } else {
            fetchUniqueCarStatus()
            AppSessionHolder.setSessionFlag(true)
            activity?.finish()
        }
    }

    /**
     * Set by openAddCardCheckout and read only by fetchUniqueCarStatus.
     */
    private var uniqueId: String? = null
    private fun handleCheckoutResponse(response: GVBaseResponse) {
        if (1000 != response.statusCode) {
            showToast(response.message, 2)
        } else {
            showToast(response.message, 1)
            activityContext.finish()
        }
    }

    /**
     * The status request carries only the unique id; all other request fields are left at their
     * defaults.
     */
    private fun fetchUniqueCarStatus() {
        val addCarRequest = GVAddEditCarRequest().apply {
            uniqueId = this@GVEditCarFragment.uniqueId
        }

        sendIntent(ParkingIntent.CheckCarStatus(addCarRequest))
    }

    /**
     * New values come from the form and current selections, and old values from selectedCar as it
     * arrived, so form edits never change the old side. The car type is not part of this request.
     */
    private fun edit_car() {
        val carRequest = GVAddCarInfoRequest().apply {
            carId = selectedCar?.id
            packId = GVApplication.userPack?.pId
            packNumber = GVApplication.userPack?.packNumber
            saleId = GVApplication.userPack?.saleId
            newPlatePrefix = GVUtils.getViewText(etPlatePrefix)
            newPlateNumber = GVUtils.getViewText(etPlateNumber)
            newCountryCode = selectedCountry?.code
            newCityCode = selectedCity?.code
            oldCityCode = selectedCar?.emirate
            oldCountryCode = selectedCar?.country
            oldPlateNumber = selectedCar?.plateNumber
            oldPlatePrefix = selectedCar?.platePrefix
        }

        sendIntent(ParkingIntent.EditCar(carRequest))
    }

    private fun setPlatePrefixText(prefix: String) {
        GVUtils.setTextSafely(etPlatePrefix, prefix)
    }

    /**
     * Resets both selections and all four text fields together, so the text never refers to a
     * stale country or city.
     */
    private fun clearSelections() {
        selectedCountry = null
        selectedCity = null
        GVUtils.setTextSafely(etCountry, "")
        GVUtils.setTextSafely(etEmirate, "")
        GVUtils.setTextSafely(etPlatePrefix, "")
        GVUtils.setTextSafely(etPlateNumber, "")
    }

    /**
     * Confirming the dialog both dismisses it and finishes the host activity, so a failed edit
     * also ends the screen.
     */
    private fun showErrorMessage(message: String?) {
        GVCommonDialog(activityContext).apply {
            hideTitle()
            description = message
            confirmText = activityContext.resources.getString(R.string.okay)
            setDialogImage(R.drawable.ic_home_logo)
            setOnConfirmClick {
                this.dismiss()
                this@GVEditCarFragment.activity?.finish()
            }
            build().show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // addCar runs only for RESULT_OK with request code 202 and a non-null "SALE_CODE" extra.
        // Other result codes go to super, and RESULT_OK for other request codes is dropped.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == 202 && data != null) {
                    data.getStringExtra("SALE_CODE")?.let {
                        addCar()
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Like the add-to-cart request, but it also adds the car id, the stored user's email and
     * names, and an explicit null unique id. All values are read from the form when the checkout
     * returns, so the selections must still be in place at that point.
     */
    private fun addCar() {
        val addCarRequest = GVAddEditCarRequest().apply {
            packId = GVApplication.userPack?.pId
            packNumber = GVApplication.userPack?.packNumber
            countryCode = selectedCountry?.code
            cityCode = selectedCity?.code
            platePrefix = GVUtils.getViewText(etPlatePrefix)
            plateNumber = GVUtils.getViewText(etPlateNumber)
            carId = selectedCar?.id
            type = selectedType
            uniqueGenId = null
            email = AppPreferences.getUserData(activityContext)?.mail
            firstName = AppPreferences.getUserData(activityContext)?.firstname
            lastName = AppPreferences.getUserData(activityContext)?.lastname
        }

        sendIntent(ParkingIntent.SubmitCar(addCarRequest))
    }

}
