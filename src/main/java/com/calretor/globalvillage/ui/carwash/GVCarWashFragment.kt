/*
 * Books a car wash through the parking MVI controller: the fragment sends ParkingIntent values,
 * and renderState reacts to each ParkingState. Binding loads the parking zones, and the zone is
 * then chosen from a dialog. The car button loads the user's cars, and their answer opens a picker
 * or the add-car screen. washContinue checks both choices and sends the booking. A successful
 * booking stores its id, opens the payment container and closes this activity.
 */
package com.calretor.globalvillage.ui.carwash

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVParkingZoneRequest
import com.calretor.globalvillage.network.request.carwash.GVCarWashBookingRequest
import com.calretor.globalvillage.network.response.car.GVMyCarListResponse.UserCar
import com.calretor.globalvillage.network.response.dorvalix.GVDorvaLixListResponse.Products
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse.ParkingZoneData
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.parking.mvi.GVParkingController
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils

/**
 * Books a car wash (the PRODUCTS of the guest services): the parking zone the car stands in, its
 * slot, and the car, picked from the user's cars. The booking is then paid (1103).
 */
class GVCarWashFragment :
    GVBaseViewModelFragment<ParkingIntent, ParkingState, GVParkingController>(GVParkingController::class.java) {

    /**
     * Set once from the arguments when the view model is bound; the price and product come from
     * its first sub-product.
     */
    private var products: Products? = null
    private var zone: ParkingZoneData? = null
    private var car: UserCar? = null
    /**
     * Null until the zone answer arrives; only zones whose closed is 0 are kept.
     */
    private var zones: List<ParkingZoneData>? = null

    override fun getLayoutResId(): Int = R.layout.fragment_car_wash

    override fun onViewModelBound() {
        // With no sub-product or amount, the price text is left empty.
        products = arguments?.getSerializable("PRODUCTS") as Products?
        GVUtils.setTextSafely(requireView().findViewById(R.id.tvWashAmount),
            products?.subProducts?.firstOrNull()?.amount?.let { "${getString(R.string.aed)} $it" })
        sendIntent(ParkingIntent.LoadParkingZones(GVParkingZoneRequest().apply { sort_type = 1 }))
    }

    override fun renderState(state: ParkingState) {
        // Each state handled here dismisses the dialog that Loading opened; states left to else
        // change nothing.
        when (state) {
            is ParkingState.Loading -> showProgressDialog()
            is ParkingState.Failure -> dismissProgressDialog()
            is ParkingState.ZoneResponse -> {
                dismissProgressDialog()
                zones = state.response.data?.locations?.filter { it.closed == 0 }
            }
            is ParkingState.MyCarsLoaded -> {
                dismissProgressDialog()
                pickCar(state.response.data)
            }
            is ParkingState.Success -> {
                dismissProgressDialog()
                val booking = state.response.data
                // Status 1000 with a booking stores the booking id as the service id and passes
                // the booking to the container. Anything else toasts the message and stays on this
                // screen.
                if (state.response.statusCode == 1000 && booking != null) {
                    AppPreferences.setServiceId(activityContext, booking.id)
                    startActivity(
                        Intent(activityContext, GVContainerActivity::class.java)
                            .putExtra("FRAGMENT_ID", 1103)
                            .putExtra("FRAGMENT_NAME", getString(R.string.car_wash))
                            .putExtra("DATA", booking)
                    )
                    activityContext.finish()
                } else {
                    showToast(state.response.message, 2)
                }
            }
            else -> Unit
        }
    }

    /** The parking zone the car stands in. */
    fun selectBookingType() {
        // If tapped before the zones arrive, the dialog lists nothing.
        val list = zones.orEmpty()
        // Rows show the zone and the name, but only the name goes to the screen and into the
        // request.
        AlertDialog.Builder(activityContext)
            .setTitle(R.string.slect_parkinfg_zone)
            .setItems(list.map { "${it.zone} ${it.name}" }.toTypedArray()) { _, which ->
                zone = list[which]
                GVUtils.setViewText(requireView().findViewById(R.id.selectedParkingzone), list[which].name)
            }
            .show()
    }

    /** The car to wash, from the user's cars. */
    fun addYourCard() {
        sendIntent(ParkingIntent.LoadMyCars(AppPreferences.getUserData(activityContext)?.uid))
    }

    private fun pickCar(cars: List<UserCar>?) {
        // A user with no cars is sent to add one; the cars then have to be loaded again with
        // another tap.
        if (cars.isNullOrEmpty()) {
            startActivity(
                Intent(activityContext, GVContainerActivity::class.java)
                    .putExtra("FRAGMENT_ID", 70)
                    .putExtra("FRAGMENT_NAME", getString(R.string.add_car))
                    .putExtra(AppConfig.addCarExtraKey, true)
            )
            return
        }
        AlertDialog.Builder(activityContext)
            .setItems(cars.map { "${it.platePrefix} ${it.plateNumber}" }.toTypedArray()) { _, which ->
                car = cars[which]
                GVUtils.setViewText(requireView().findViewById(R.id.tvSelectedCar), "${car?.platePrefix} ${car?.plateNumber}")
            }
            .show()
    }

    fun washContinue() {
        // Local copies let the checks below smart-cast the mutable fields.
        val zone = zone
        val car = car
        // The booking uses the first sub-product's id and amount, and a CATEGORY_ID argument over
        // the product's category. The zone name is sent as both location and parking zone. A car
        // type of 1 is sent as hatchback, and any other type as sedan.
        when {
            // The zone is checked before the car, so only one prompt shows at a time.
            zone == null -> showToast(getString(R.string.slect_parkinfg_zone), 2)
            car == null -> showToast(getString(R.string.select_your_car), 2)
            else -> sendIntent(
                ParkingIntent.BookCarWash(
                    GVCarWashBookingRequest(
                        productId = products?.subProducts?.firstOrNull()?.productId,
                        amount = products?.subProducts?.firstOrNull()?.amount,
                        categoryId = arguments?.getString("CATEGORY_ID") ?: products?.categoryId,
                        locationName = zone.name,
                        latitude = zone.latitude?.toString(),
                        longitude = zone.longitude?.toString(),
                        parkingZone = zone.name,
                        parkingSlot = GVUtils.getViewText(requireView().findViewById(R.id.etParkingSlot)),
                        platePrefix = car.platePrefix,
                        plateNumber = car.plateNumber,
                        carType = if (car.type == 1) getString(R.string.car_type_hatchback) else getString(R.string.car_type_sedan)
                    )
                )
            )
        }
    }
}
