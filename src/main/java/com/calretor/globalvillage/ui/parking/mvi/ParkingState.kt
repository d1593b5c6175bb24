package com.calretor.globalvillage.ui.parking.mvi

import com.calretor.globalvillage.base.mvi.MviState
import com.calretor.globalvillage.model.GVParkingCountry
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.car.GVMyCarListResponse
import com.calretor.globalvillage.network.response.dorvalix.GVCaraWashCartResponse
import com.calretor.globalvillage.network.response.dorvalix.GVCarWashBookingResponse
import com.calretor.globalvillage.network.response.dorvalix.GVCarWashHistoryResponse
import com.calretor.globalvillage.network.response.parking.GVMyParkingResponse
import com.calretor.globalvillage.network.response.parking.GVParkingInfoResponse
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse
import com.calretor.globalvillage.network.response.user.GVAddCarInfoResponse
import com.calretor.globalvillage.network.response.vip_pack.GVChangeVehicleAmountResponse

/**
 * What GVParkingController hands the screens. Not sealed: each screen handles the states it knows
 * and passes over the others.
 */
abstract class ParkingState : MviState {
    object Loading : ParkingState()

    /** A call failed; the screens drop the progress. */
    object Failure : ParkingState()

    // ---- cars
    class CountriesLoaded(val country: GVParkingCountry?) : ParkingState()
    class VehicleAmountLoaded(val response: GVChangeVehicleAmountResponse) : ParkingState()
    class AddCardReady(val response: GVAddCarInfoResponse) : ParkingState()
    class EditCarSuccess(val response: GVBaseResponse) : ParkingState()
    class EditCarResult(val response: GVBaseResponse) : ParkingState()
    class MyCarsLoaded(val response: GVMyCarListResponse) : ParkingState()
    class MyCarSaved(val response: GVBaseResponse) : ParkingState()

    // ---- paying for parking
    class ParkingInfoLoaded(val response: GVParkingInfoResponse) : ParkingState()
    class ParkingSettled(val response: GVBaseResponse) : ParkingState()

    // ---- parking zones and the saved parking
    class ZoneResponse(val response: GVParkingZoneResponse) : ParkingState()
    class ParkingZoneLoaded(val response: GVParkingZoneResponse) : ParkingState()
    class SaveResponse(val response: GVBaseResponse) : ParkingState()
    class MyParkingResponse(val response: GVMyParkingResponse) : ParkingState()

    // ---- car wash, wheelchair and trolley
    /** A booking, as booked or as its status now stands. */
    class Success(val response: GVCarWashBookingResponse) : ParkingState() {
        val bookingResponse get() = response
    }
    class FeedbackSuccess(val response: GVBaseResponse) : ParkingState()
    class ServiceInCart(val response: GVCaraWashCartResponse) : ParkingState()
    /** The history of a service; the car wash's history reads it as Success2. */
    open class Success2(val response: GVCarWashHistoryResponse) : ParkingState()
    class HistoryLoaded(response: GVCarWashHistoryResponse) : Success2(response)
}
