/*
 * A car form built on the car parking screen. It reuses that screen's country, city, car type and
 * plate fields, and the car read from DATA. saveMyCar checks the form and sends a SaveMyCar
 * intent. renderState lets the parent handle shared states first, then reacts to the MyCarSaved
 * reply.
 */
package com.calretor.globalvillage.ui.car

import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.network.request.car.GVAddEditMyCarRequest
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils

/**
 * Adds one of the user's cars, or edits the one passed as DATA: its owner's title and mobile
 * code, and its plate and type.
 */
class GVAddEditMyCarFragment : GVCarPayParkingFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_add_edit_my_car

    override fun renderState(state: ParkingState) {
        super.renderState(state)
        if (state is ParkingState.MyCarSaved) {
            dismissProgressDialog()
            // Status 1000 shows the message as toast type 1 and closes the activity. Any other
            // status shows it as type 2 and keeps the form open.
            showToast(state.response.message, if (state.response.statusCode == 1000) 1 else 2)
            if (state.response.statusCode == 1000) activityContext.finish()
        }
    }

    fun selectTilesType() {
        val titles = resources.getStringArray(R.array.register_titles)
        AlertDialog.Builder(activityContext)
            .setItems(titles) { _, which -> GVUtils.setViewText(requireView().findViewById(R.id.selectedTitles), titles[which]) }
            .show()
    }

    fun selectMobileCode() {
        // Phone codes come from the cached country list with duplicates removed. When no list is
        // cached, only +971 is offered.
        val codes = GVApplication.getCountryList()?.map { "+${it.phoneCode}" }?.distinct() ?: listOf("+971")
        AlertDialog.Builder(activityContext)
            .setItems(codes.toTypedArray()) { _, which -> GVUtils.setViewText(requireView().findViewById(R.id.etMobileCode), codes[which]) }
            .show()
    }

    fun saveMyCar() {
        val message = when {
            // Checks run in this order and only the first failure is shown; 0 means every check
            // passed. A selectedType of 0 counts as no type picked.
            selectedType == 0 -> R.string.select_car_type
            selectedCountry == null -> R.string.please_select_country
            GVUtils.getViewText(requireView().findViewById(R.id.etPlatePrefix)) == null ||
                GVUtils.getViewText(requireView().findViewById(R.id.etPlateNumber)) == null -> R.string.enter_your_vehicle_plate_number
            else -> 0
        }
        if (message != 0) {
            showToast(getString(message), 2)
            return
        }
        // carId is the id of the car passed as DATA, or null for a new car. Title and mobile code
        // are not checked, so they may be sent empty.
        sendIntent(
            ParkingIntent.SaveMyCar(
                GVAddEditMyCarRequest(
                    drupalUserId = AppPreferences.getUserData(activityContext)?.uid,
                    carId = car?.id,
                    title = GVUtils.getViewText(requireView().findViewById(R.id.selectedTitles)),
                    mobileCode = GVUtils.getViewText(requireView().findViewById(R.id.etMobileCode)),
                    countryCode = selectedCountry?.code,
                    cityCode = selectedCity?.code,
                    platePrefix = GVUtils.getViewText(requireView().findViewById(R.id.etPlatePrefix)),
                    plateNumber = GVUtils.getViewText(requireView().findViewById(R.id.etPlateNumber)),
                    type = selectedType
                )
            )
        )
    }
}
