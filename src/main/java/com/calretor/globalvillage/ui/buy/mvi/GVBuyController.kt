/*
 * Maps each buy intent onto one API call and wraps the reply in the matching BuyState. createState
 * builds a service for the call and picks the endpoint by intent type. It converts the reply, then
 * applies the same error, threading and loading steps, so every screen sees the same order of
 * states.
 */
package com.calretor.globalvillage.ui.buy.mvi

import android.app.Application
import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.base.mvi.MviStateFactory
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Turns each BuyIntent into the BuyState values the screens render: Loading first, then the
 * endpoint's reply in its state, or ErrorState when the call fails.
 */
class GVBuyController : MviStateFactory<BuyState>() {

    override fun createState(intent: MviIntent2, application: Application): Observable<BuyState> {
        // A new service is built for every intent, and the true flag is passed on as given.
        // Country lists come from the CDN service instead, which is built in that branch.
        val api = GVAPIRetrofitClient.createApiServices(application, true)
        // Typed as `Observable<out BuyState>` because each branch maps to a different subclass;
        // ofType below narrows it back. An intent not listed here returns an empty stream with no
        // LoadingState.
        val call: Observable<out BuyState> = when (intent) {
            is BuyIntent.AddToCartIntent -> api.addToCart(intent.request).map { BuyState.AddToCartState(it) }
            is BuyIntent.RefreshIntent -> api.getBuyItems().map { BuyState.BuyItemsState(it) }
            is BuyIntent.FetchCountries -> GVAPIRetrofitClient.createCdnServices(application)
                .getCountryCdn(intent.fileName, intent.timeStamp).map { BuyState.CountriesState(it) }
            is BuyIntent.FetchCities -> api.getCities(intent.request).map { BuyState.CitiesState(it) }
            is BuyIntent.SubmitKidsForm -> api.getSydeZaForm(intent.request).map { BuyState.FormSubmittedState(it) }
            is BuyIntent.LoadPaymentMethods -> api.getUserPaymentMethods().map { BuyState.PaymentMethodsState(it) }
            is BuyIntent.CreatePaymentSession -> api.getUserPaymentMethodById(intent.request).map { BuyState.CardByIdState(it) }
            is BuyIntent.SubmitPayment -> api.createPaymentSession(intent.request).map { BuyState.PaymentSessionState(it) }
            else -> return Observable.empty()
        }
        // Order matters here. onErrorReturn turns a failure into an ErrorState item, so the stream
        // completes instead of erroring. subscribeOn runs the call on the io pool, and observeOn
        // delivers its result on the main thread. startWith comes last, so LoadingState is emitted
        // first, on the subscribing thread, before the call starts.
        return call.ofType(BuyState::class.java)
            .onErrorReturn { BuyState.ErrorState(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(BuyState.LoadingState)
    }
}
