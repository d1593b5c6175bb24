/*
 * Turns the exclusive packs load request into states: Loading first, then Success with the reply,
 * or Idle when the call fails.
 */
package com.calretor.globalvillage.ui.exclusivepacks.mvi

import android.app.Application
import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.base.mvi.MviStateFactory
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Loads the exclusive packs: Loading, then the reply, or Idle when the call fails. */
class GVExclusivePacksController : MviStateFactory<ExclusivePacksState>() {

    /**
     * Any other intent emits nothing. startWith comes after observeOn, so Loading is emitted at
     * subscription on the subscribing thread, while the reply is delivered on the main thread.
     */
    override fun createState(intent: MviIntent2, application: Application): Observable<ExclusivePacksState> =
        if (intent !is ExclusivePacksEvent.LoadRequested) Observable.empty()
        else GVAPIRetrofitClient.createApiServices(application).exclusivePacks()
            .map<ExclusivePacksState> { ExclusivePacksState.SuccessState(it) }
            .onErrorReturn { ExclusivePacksState.IdleState }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(ExclusivePacksState.LoadingState)
}
