package com.calretor.globalvillage.ui.wheelchair

import android.content.Intent
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.network.response.dorvalix.GVCarWashBookingResponse.BookingData
import com.calretor.globalvillage.ui.carwash.GVCarWashPayFragment
import com.calretor.globalvillage.utils.AppPreferences

/**
 * A requested wheelchair or trolley and its payment, as for a car wash; once paid the servicer is
 * followed live.
 */
class GVWheelChairServiceStatusFragment : GVCarWashPayFragment() {

    private val isTrolley get() = arguments?.getBoolean(AppConfig.trolleyKey) == true

    override fun serviceId(): String? = booking?.id
        ?: if (isTrolley) AppPreferences.getTrolleyServiceId(activityContext) else AppPreferences.getWheelServiceId(activityContext)

    override fun onBooking(data: BookingData) {}

    override fun onPaid(data: BookingData) {
        startActivity(
            Intent(activityContext, GVWheelChairRunningActivity::class.java).putExtra(AppConfig.trolleyKey, isTrolley)
        )
        activityContext.finish()
    }
}
