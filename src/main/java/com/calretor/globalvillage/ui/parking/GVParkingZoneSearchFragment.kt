package com.calretor.globalvillage.ui.parking

import com.calretor.globalvillage.model.GVParkingZoneRequest
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent

/** The parking zones a filter found (PARKING_FILTER), in list and map like all zones. */
class GVParkingZoneSearchFragment : GVParkingZoneFragment() {

    override fun onViewModelBound() {
        (arguments?.getSerializable("PARKING_FILTER") as GVParkingZoneRequest?)?.let {
            sendIntent(ParkingIntent.LoadParkingZones(it))
        }
    }

    /** The filter's request stands; the location found later doesn't replace it. */
    override fun loadZones() {}
}
