package com.calretor.globalvillage.ui.parking.mvi

import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.model.GVParkingZoneRequest
import com.calretor.globalvillage.network.request.carwash.GVCarWashBookingRequest
import com.calretor.globalvillage.network.request.carwash.GVCarWashBookingStatus
import com.calretor.globalvillage.network.request.carwash.GVCarWashFeedbackRequest
import com.calretor.globalvillage.network.request.carwash.GVCarWashServiceAddCartRequest
import com.calretor.globalvillage.network.request.car.GVAddEditMyCarRequest
import com.calretor.globalvillage.network.request.parking.GVAddEditCarRequest
import com.calretor.globalvillage.network.request.parking.GVParkingCheckoutRequest
import com.calretor.globalvillage.network.request.parking.GVParkingInfoRequest
import com.calretor.globalvillage.network.request.parking.GVSaveParkingRequest
import com.calretor.globalvillage.network.request.user.GVAddCarInfoRequest

/** What the parking, car, car-wash and wheelchair screens ask GVParkingController for. */
abstract class ParkingIntent : MviIntent2 {
    // ---- cars
    /** The amount a change of vehicle costs. */
    object InitEdit : ParkingIntent()
    object FetchParkingCountries : ParkingIntent()
    /** Adds a car to the selected pack. */
    class AddToCart(val request: GVAddEditCarRequest) : ParkingIntent()
    /** Registers a change of a pack's car; the answer names the payment for it. */
    class EditCar(val request: GVAddCarInfoRequest) : ParkingIntent()
    /** The changed car, once its payment is made. */
    class SubmitCar(val request: GVAddEditCarRequest) : ParkingIntent()
    class CheckCarStatus(val request: GVAddEditCarRequest) : ParkingIntent()
    /** The user's own cars. */
    class LoadMyCars(val drupalId: String?) : ParkingIntent()
    class SaveMyCar(val request: GVAddEditMyCarRequest) : ParkingIntent()

    // ---- paying for parking
    class ParkingInfoByPlate(val request: GVParkingInfoRequest) : ParkingIntent()
    class ParkingInfoByCard(val request: GVParkingInfoRequest) : ParkingIntent()
    /** The stay, once the sale that paid it is made. */
    class SettleParking(val request: GVParkingCheckoutRequest) : ParkingIntent()

    // ---- parking zones and the saved parking
    class LoadParkingZones(val request: GVParkingZoneRequest) : ParkingIntent()
    class ZoneRequest(val request: GVParkingZoneRequest) : ParkingIntent()
    class GetParkingZone(val request: GVParkingZoneRequest) : ParkingIntent()
    /** Saves the spot. */
    class SaveParkingRequest(val request: GVSaveParkingRequest) : ParkingIntent()
    /** The spot saved for the user. */
    class SaveParking(val request: GVSaveParkingRequest) : ParkingIntent()

    // ---- car wash, wheelchair and trolley
    class BookCarWash(val request: GVCarWashBookingRequest) : ParkingIntent()
    class BookingRequested(val request: GVCarWashBookingStatus) : ParkingIntent()
    class LoadHistory(val categoryId: String?) : ParkingIntent()
    class SubmitFeedback(val request: GVCarWashFeedbackRequest) : ParkingIntent()
    /** Puts a booked service in a cart, to pay for it. */
    class ServiceToCart(val request: GVCarWashServiceAddCartRequest) : ParkingIntent()
}
