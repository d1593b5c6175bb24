/*
 * Shows a paid car wash and keeps it current. The booking from DATA is drawn at once, and each
 * onResume sends a BookingRequested intent for its id, whose Success state redraws it. Every draw
 * also stores the booking in GVApplication.carWashBooking. A booking that reaches STATUS_DONE or
 * STATUS_COMPLETED hands off to the feedback screen and closes this one.
 */
package com.calretor.globalvillage.ui.carwash

import android.content.Intent
import android.os.Bundle
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.network.request.carwash.GVCarWashBookingStatus
import com.calretor.globalvillage.network.response.dorvalix.GVCarWashBookingResponse.BookingData
import com.calretor.globalvillage.ui.parking.mvi.GVParkingController
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.GVUtils

/**
 * A paid car wash while the servicer works on it (DATA): its status, read again each time the
 * screen shows. A finished wash goes on to the feedback.
 */
class GVCarWashServicingActivity :
    GVBaseViewModelActivity<ParkingIntent, ParkingState, GVParkingController>(GVParkingController::class.java) {

    private var booking: BookingData? = null

    override fun getLayoutResId(): Int = R.layout.activity_car_wash_servicing

    override fun setupViews(savedInstanceState: Bundle?) {
        booking = intent.getSerializableExtra("DATA") as BookingData?
        booking?.let { show(it) }
    }

    override fun onResume() {
        super.onResume()
        // Without a booking id (DATA missing or its id null), no status is asked for, so the
        // screen stays as first drawn.
        booking?.id?.let {
            dispatchIntent(ParkingIntent.BookingRequested(GVCarWashBookingStatus().apply { setServiceId(it) }))
        }
    }

    override fun renderState(state: ParkingState) {
        when (state) {
            is ParkingState.Loading -> showProgressDialog()
            is ParkingState.Failure -> dismissProgressDialog()
            is ParkingState.Success -> {
                dismissProgressDialog()
                // Only a response with statusCode 1000 and non-null data is drawn; any other keeps
                // the last booking on screen.
                state.response.data?.takeIf { state.response.statusCode == 1000 }?.let { show(it) }
            }
            else -> Unit
        }
    }

    private fun show(data: BookingData) {
        booking = data
        GVApplication.carWashBooking = data
        GVUtils.setTextSafely(findViewById(R.id.tvServiceRef), getString(R.string.order_reference) + data.orderNumber)
        GVUtils.setTextSafely(findViewById(R.id.tvServiceCar), "${data.plate_prefix} ${data.plate_number}")
        GVUtils.setTextSafely(findViewById(R.id.tvServiceLocation), data.parkingZone)
        // Any status other than STATUS_WASHING reads as the servicer on the way. So a status of
        // "6" shows the car being washed, and every other value shows the servicer text.
        GVUtils.setTextSafely(
            findViewById(R.id.tvServiceStatus),
            getString(if (data.status == STATUS_WASHING) R.string.car_being_washed else R.string.servicer_on_the_way)
        )
        if (data.status == STATUS_DONE || data.status == STATUS_COMPLETED) {
            startActivity(
                Intent(activityContext, GVCarWashFeedbackActivity::class.java)
                    .putExtra("CARWASH_DATA", data)
                    .putExtra("IS_FROM_WASH_PAY", true)
            )
            // Finishing drops this screen from the back stack, so leaving the feedback screen does
            // not come back to a wash that is already done.
            finish()
        }
    }

    fun callBack() = onBackPressed()

    companion object {
        const val STATUS_WASHING = "6"
        const val STATUS_DONE = "7"
        const val STATUS_COMPLETED = "8"
    }
}
