/*
 * Turns each VIP pack intent into a stream of VipPackState values for the MVI view. createState
 * picks one private method by intent type. Each method gets a service object from
 * GVAPIRetrofitClient, calls one endpoint and wraps the response in the matching result state. It
 * replaces any error with a state built by GVVipPackStateFactory. Every stream starts with
 * VipPackState.LoadingState, subscribes on Schedulers.io() and observes later states on the
 * Android main thread.
 */
package com.calretor.globalvillage.ui.vip_pack.mvi

import android.app.Application
import com.calretor.globalvillage.adapters.vippass.GVVIPPacksRequest
import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.base.mvi.MviStateFactory
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.user.GVProfileRequest
import com.calretor.globalvillage.network.request.vip_pack.ActivateVIPPackRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Declares no fields, so nothing is shared between intents here; each call asks
 * GVAPIRetrofitClient.instance for a service again.
 */
class GVVIPPackController : MviStateFactory<VipPackState>() {

    /**
     * Observable.just defers the type dispatch until subscription, and flatMap forwards whatever
     * the chosen method emits. For example, a ProfileIntent yields LoadingState, then a
     * ProfileResult or the error state from getProfileStateResponse.
     */
    override fun createState(intent: MviIntent2, application: Application): Observable<VipPackState> {
        return Observable.just(intent).flatMap { incomingIntent ->
            when (incomingIntent) {
                is VipPackIntent.ProfileIntent -> getProfile(application, incomingIntent.request)
                is VipPackIntent.ProfileV1Intent -> getProfileV1(application, incomingIntent.request)
                is VipPackIntent.CountryIntent -> getCountry(application)
                is VipPackIntent.CheckActivationCodeIntent -> checkActivationCode(application, incomingIntent.request)
                is VipPackIntent.ActivatePackIntent -> activatePack(application, incomingIntent.request)
                is VipPackIntent.ChangeVehicleAmountIntent -> getChangeVehicleAmount(application)
                is VipPackIntent.ExploreButtonIntent -> getExploreButton(application)
                is VipPackIntent.CarPlateIntent -> getCarPlateInfo(application)
                is VipPackIntent.UserVipPacksIntent -> getUserVipPacks(application, incomingIntent.request)
                is VipPackIntent.CountryCdnIntent -> getCountryCdn(application, incomingIntent.url, incomingIntent.timeStamp)
                else -> null
            }
        }
    }

    private fun getProfile(
        application: Application,
        profileRequest: GVProfileRequest
    ): Observable<VipPackState> {
        // The boolean passed to createApiServices differs by endpoint in this class: true for
        // profile, country, change-vehicle-amount and explore-button calls, and false for the car
        // plate call. Copy the value per endpoint rather than assuming one.
        val apiService =
            GVAPIRetrofitClient.instance.createApiServices(application, true)
        val call = apiService.getProfile(profileRequest)

        // Every chain in this class ends with the same Schedulers.io() and mainThread() arguments and
        // VipPackState.LoadingState. Keep these the same across methods so every intent reaches
        // the view in the same way.
        return call
            .doOnNext { }
            .map {
                // map yields an Observable of the concrete ProfileResult. The ofType call after it
                // widens the type to VipPackState, so onErrorReturn may emit a different subtype
                // produced by the factory.
                VipPackState.ProfileResult(it)
            }
            .ofType(VipPackState::class.java)
            .onErrorReturn {
                // onErrorReturn replaces a failure with one state and then completes. A failed
                // request therefore reaches the outer flatMap as an ordinary state instead of an
                // error.
                GVVipPackStateFactory.getProfileStateResponse(
                    it,
                    application
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(VipPackState.LoadingState)
    }

    /**
     * Sends the request to getProfileV1 but emits the same ProfileResult and uses the same error
     * mapper as getProfile, so the view cannot tell from the state which endpoint answered.
     */
    private fun getProfileV1(
        application: Application,
        profileRequest: GVProfileRequest
    ): Observable<VipPackState> {
        val apiService =
            GVAPIRetrofitClient.instance.createApiServices(application, true)
        val call = apiService.getProfileV1(profileRequest)

        // startWith sits after observeOn, so LoadingState is emitted at subscription on the
        // subscribing thread. Only the later result or error state goes through the main-thread
        // scheduler.
        return call
            .doOnNext { }
            .map {
                VipPackState.ProfileResult(it)
            }
            .ofType(VipPackState::class.java)
            .onErrorReturn {
                GVVipPackStateFactory.getProfileStateResponse(
                    it,
                    application
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(VipPackState.LoadingState)
    }


    private fun getCountry(
        application: Application
    ): Observable<VipPackState> {
        val apiService =
            GVAPIRetrofitClient.instance.createApiServices(application, true)
        // Results from this call arrive as CountryResult, while getCountryCdn emits
        // CountryCdnResult. A view that sends both intents must handle both types.
        val call = apiService.getCountry()

        return call
            .doOnNext { }
            .map {
                VipPackState.CountryResult(it)
            }
            .ofType(VipPackState::class.java)
            .onErrorReturn {
                GVVipPackStateFactory.getCountryStateResponse(
                    it,
                    application
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(VipPackState.LoadingState)
    }



    private fun checkActivationCode(
        application: Application,
        request: ActivateVIPPackRequest
    ): Observable<VipPackState> {
        // createVipServices gets true here but false in activatePack and getUserVipPacks, even
        // though this method and activatePack take the same ActivateVIPPackRequest type.
        val apiService =
            GVAPIRetrofitClient.instance.createVipServices(application, true)
        val call =
            apiService.checkActivationCode(request)

        return call
            .doOnNext { }
            .map {
                // The response is wrapped as is. Nothing here checks whether the code was
                // accepted, so that decision rests with whoever reads CheckActivationCodeResult.
                VipPackState.CheckActivationCodeResult(it)
            }
            .ofType(VipPackState::class.java)
            .onErrorReturn {
                GVVipPackStateFactory.checkActivationCodeStateResponse(
                    it,
                    application
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(VipPackState.LoadingState)
    }

    private fun activatePack(
        application: Application,
        request: ActivateVIPPackRequest
    ): Observable<VipPackState> {
        // Each intent emits its own LoadingState first. Sending a check and then an activation in
        // a row therefore delivers LoadingState twice.
        val apiService =
            GVAPIRetrofitClient.instance.createVipServices(application, false)
        val call =
            apiService.activatePack(request)

        return call
            .doOnNext { }
            .map {
                VipPackState.ActivatePackResult(it)
            }
            .ofType(VipPackState::class.java)
            .onErrorReturn {
                GVVipPackStateFactory.activatePackStateResponse(
                    it,
                    application
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(VipPackState.LoadingState)
    }


    private fun getChangeVehicleAmount(
        application: Application
    ): Observable<VipPackState> {
        val apiService =
            GVAPIRetrofitClient.instance.createApiServices(application, true)
        val call =
            apiService.getChangeVehicleAmount()

        return call
            .doOnNext { }
            .map {
                // ChangeVehicleAmountResult carries the response unchanged; failures go through
                // getChangeVehicleAmountStateResponse instead.
                VipPackState.ChangeVehicleAmountResult(it)
            }
            .ofType(VipPackState::class.java)
            .onErrorReturn {
                GVVipPackStateFactory
                    .getChangeVehicleAmountStateResponse(
                        it,
                        application
                    )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(VipPackState.LoadingState)
    }

    /**
     * Calls the API to get Explore Button data and
     * maps the response to create a new state
     *
     * @return: Observable emitting the current state when the response is received
     */
    private fun getExploreButton(
        application: Application
    ): Observable<VipPackState> {

        val apiService =
            GVAPIRetrofitClient.instance.createApiServices(application, true)

        val call =
            apiService.getExploreButton()

        return call
            .doOnNext { }
            .map {
                VipPackState.ExploreButtonResult(it)
            }
            .ofType(VipPackState::class.java)
            .onErrorReturn {
                GVVipPackStateFactory.getExploreButtonStateResponse(
                    it,
                    application
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(VipPackState.LoadingState)
    }

    /**
     * Calls the API to get Car Plate Info
     * and maps the response to create a new state
     *
     * @return: Observable emitting the current state when the response is received
     */
    private fun getCarPlateInfo(
        application: Application
    ): Observable<VipPackState> {

        // Unlike getExploreButton above, this call passes false to createApiServices.
        val apiService =
            GVAPIRetrofitClient.instance.createApiServices(application, false)

        val call =
            apiService.getCarPlateJson()

        return call
            .doOnNext { }
            .map {
                VipPackState.CarPlateResult(it)
            }
            .ofType(VipPackState::class.java)
            .onErrorReturn {
                GVVipPackStateFactory.getCarPlateStateResponse(
                    it,
                    application
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(VipPackState.LoadingState)
    }

    /**
     * Fetches the country list from the CDN
     * and maps the response to create a new state
     *
     * @return: Observable emitting the current state when the response is received
     */
    private fun getCountryCdn(
        application: Application,
        url: String,
        timeStamp: String
    ): Observable<VipPackState> {

        // createCdnServices takes only the application and no boolean. The url comes from the
        // intent, so the caller chooses the address to fetch.
        val apiService =
            GVAPIRetrofitClient.instance.createCdnServices(application)

        // timeStamp is passed exactly as the intent holds it, with no parsing or formatting here.
        val call =
            apiService.getCountryCdn(url, timeStamp)

        return call
            .doOnNext { }
            .map {
                VipPackState.CountryCdnResult(it)
            }
            .ofType(VipPackState::class.java)
            .onErrorReturn {
                GVVipPackStateFactory.getCountryCdnsStateResponse(
                    it,
                    application
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(VipPackState.LoadingState)
    }

    private fun getUserVipPacks(
        application: Application,
        gvVipPacksRequest: GVVIPPacksRequest
    ): Observable<VipPackState> {
        // Uses createVipServices with false, matching activatePack rather than
        // checkActivationCode.
        val apiService =
            GVAPIRetrofitClient.instance.createVipServices(application, false)
        val call = apiService.getUserVipPacks(gvVipPacksRequest)

        return call
            .doOnNext { }
            .map {
                VipPackState.UserVipPacksResult(it)
            }
            .ofType(VipPackState::class.java)
            .onErrorReturn {
                // The error mapper here is GVVipPackStateFactory.getUserVipPacks. Because ofType
                // fixed the stream type earlier, it must return a VipPackState like every other
                // mapper in this class.
                GVVipPackStateFactory.getUserVipPacks(
                    it,
                    application
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(VipPackState.LoadingState)
    }
}
