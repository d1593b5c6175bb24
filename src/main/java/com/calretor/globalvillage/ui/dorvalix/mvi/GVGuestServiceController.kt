/*
 * Turns guest service intents into states for the screen. Load emits Loading and nothing else.
 * SetUserId fetches the list for the app's language and that user id, and Details fetches one
 * service by its id and the language. Network work runs on the io scheduler and results arrive on
 * the main thread.
 */
package com.calretor.globalvillage.ui.dorvalix.mvi

import android.app.Application
import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.base.mvi.MviStateFactory
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.details.GVGetDetailsRequest
import com.calretor.globalvillage.utils.AppPreferences
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The guest services (car wash, wheelchair, trolley) of the app's language, for a user. */
class GVGuestServiceController : MviStateFactory<DorvaLixState>() {

    /**
     * Failures become Error through onErrorReturn, so the screen gets a state instead of an error.
     * Only Details prepends Loading; a list fetch relies on a Load sent before it. Intents of any
     * other type emit a single Idle.
     */
    override fun createState(intent: MviIntent2, application: Application): Observable<DorvaLixState> =
        when (intent) {
            is DorvaLixIntent.Load -> Observable.just(DorvaLixState.Loading)
            is DorvaLixIntent.SetUserId ->
                GVAPIRetrofitClient.createApiServices(application, true)
                    .dorvaLixList(AppPreferences.getLanguageCode(application), intent.userId)
                    .map<DorvaLixState> { DorvaLixState.Success(it) }
                    .onErrorReturn { DorvaLixState.Error }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            is DorvaLixIntent.Details ->
                GVAPIRetrofitClient.createApiServices(application)
                    .getGuestProductDetails(GVGetDetailsRequest(intent.nid, AppPreferences.getLanguageCode(application)))
                    .map<DorvaLixState> { DorvaLixState.DetailsLoaded(it) }
                    .onErrorReturn { DorvaLixState.Error }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .startWith(DorvaLixState.Loading)
            else -> Observable.just(DorvaLixState.Idle)
        }
}
