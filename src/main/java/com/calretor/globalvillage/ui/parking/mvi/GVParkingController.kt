/*
 * Maps each ParkingIntent to one API call and wraps its reply in the matching ParkingState.
 * Several intents share an endpoint and differ only in the state they yield. For example,
 * LoadParkingZones and ZoneRequest give ZoneResponse, while GetParkingZone gives ParkingZoneLoaded
 * from the same zone search. An intent not listed yields one Failure and no Loading, since it
 * returns before the chain below.
 */
package com.calretor.globalvillage.ui.parking.mvi

import android.app.Application
import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.base.mvi.MviStateFactory
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Turns each ParkingIntent into the ParkingState values the screens render: the call, its reply
 * as a state, a failure as Failure, on io, delivered on the main thread, starting with Loading.
 */
class GVParkingController : MviStateFactory<ParkingState>() {

    override fun createState(intent: MviIntent2, application: Application): Observable<ParkingState> {
        // Each intent builds its own API service from the application.
        val api = GVAPIRetrofitClient.createApiServices(application, true)
        // The out type lets each branch keep its own state subtype. Screens match on these types,
        // so changing a pairing here, such as AddToCart and CheckCarStatus both giving
        // EditCarSuccess, changes which branch a screen runs.
        val call: Observable<out ParkingState> = when (intent) {
            is ParkingIntent.InitEdit -> api.getChangeVehicleAmount().map { ParkingState.VehicleAmountLoaded(it) }
            is ParkingIntent.FetchParkingCountries -> api.getCarPlateJson().map { ParkingState.CountriesLoaded(it) }
            is ParkingIntent.AddToCart -> api.addCar(intent.request).map { ParkingState.EditCarSuccess(it) }
            is ParkingIntent.EditCar -> api.addCarInfo(intent.request).map { ParkingState.AddCardReady(it) }
            is ParkingIntent.SubmitCar -> api.editCar(intent.request).map { ParkingState.EditCarResult(it) }
            is ParkingIntent.CheckCarStatus -> api.editCarSuccess(intent.request).map { ParkingState.EditCarSuccess(it) }
            is ParkingIntent.LoadMyCars -> api.getUserCars(intent.drupalId).map { ParkingState.MyCarsLoaded(it) }
            is ParkingIntent.SaveMyCar -> api.addEditMyCar(intent.request).map { ParkingState.MyCarSaved(it) }
            is ParkingIntent.ParkingInfoByPlate -> api.getParkingInfoByPlateNumber(intent.request).map { ParkingState.ParkingInfoLoaded(it) }
            is ParkingIntent.ParkingInfoByCard -> api.getParkingInfoByCard(intent.request).map { ParkingState.ParkingInfoLoaded(it) }
            is ParkingIntent.SettleParking -> api.parkingCheckout(intent.request).map { ParkingState.ParkingSettled(it) }
            is ParkingIntent.LoadParkingZones -> api.getParkingZoneSearch(intent.request).map { ParkingState.ZoneResponse(it) }
            is ParkingIntent.ZoneRequest -> api.getParkingZoneSearch(intent.request).map { ParkingState.ZoneResponse(it) }
            is ParkingIntent.GetParkingZone -> api.getParkingZoneSearch(intent.request).map { ParkingState.ParkingZoneLoaded(it) }
            is ParkingIntent.SaveParkingRequest -> api.saveMyParking(intent.request).map { ParkingState.SaveResponse(it) }
            is ParkingIntent.SaveParking -> api.getMyParking(intent.request).map { ParkingState.MyParkingResponse(it) }
            is ParkingIntent.BookCarWash -> api.carWashBooking(intent.request).map { ParkingState.Success(it) }
            is ParkingIntent.BookingRequested -> api.getCarWashStatus(intent.request).map { ParkingState.Success(it) }
            is ParkingIntent.LoadHistory -> api.getCarWashHistory(intent.categoryId).map { ParkingState.HistoryLoaded(it) }
            is ParkingIntent.ServiceToCart -> api.setServiceAddCart(intent.request).map { ParkingState.ServiceInCart(it) }
            is ParkingIntent.SubmitFeedback -> api.carWashFeedback(intent.request).map { ParkingState.FeedbackSuccess(it) }
            else -> return Observable.just(ParkingState.Failure)
        }
        // ofType widens the branch's subtype back to ParkingState. onErrorReturn turns an error
        // into one Failure and ends the stream, so subscribers see no error. startWith is last, so
        // Loading is emitted as soon as the chain is subscribed, ahead of the io work.
        return call.ofType(ParkingState::class.java)
            .onErrorReturn { ParkingState.Failure }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(ParkingState.Loading)
    }
}
