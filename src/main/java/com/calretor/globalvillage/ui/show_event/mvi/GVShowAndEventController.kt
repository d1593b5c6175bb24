/*
 * Maps each ShowsEvent to a stream of ShowsState for the shows screens: it calls the matching
 * endpoint and wraps the reply in the state the screens render. Each endpoint stream passes
 * through toShowsState. So it emits LoadingState first, then the loaded state, or IdleState on
 * error, with the work on the io scheduler and delivery on the main thread. Events with no branch
 * give IdleState alone.
 */
package com.calretor.globalvillage.ui.show_event.mvi

import android.app.Application
import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.base.mvi.MviStateFactory
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Turns each ShowsEvent into the ShowsState values the shows screens render: call the endpoint,
 * map the reply to its state, turn a failure into IdleState, run on io, deliver on the main thread,
 * and start with LoadingState.
 */
class GVShowAndEventController : MviStateFactory<ShowsState>() {

    override fun createState(intent: MviIntent2, application: Application): Observable<ShowsState> =
        Observable.just(intent).flatMap {
            // Built inside flatMap, so each intent gets its own API client.
            val api = GVAPIRetrofitClient.createApiServices(application)
            when (it) {
                is ShowsEvent.LoadShowsEvent -> api.showsList(it.lang, it.timeStamp)
                    .map { shows -> ShowsState.ShowsLoadedState(shows.toMutableList()) }.toShowsState()
                is ShowsEvent.LoadSpecialEventsEvent -> api.eventsList(it.lang, it.timeStamp)
                    .map { events -> ShowsState.SpecialEventsLoadedState(events.toMutableList()) }.toShowsState()
                is ShowsEvent.UpdateFavoriteEvent -> api.updateFavorite(it.request)
                    .map { response -> ShowsState.FavoriteUpdatedState(response) }.toShowsState()
                is ShowsEvent.ShowDetailsEvent -> api.getShowDetails(it.request)
                    .map { response -> ShowsState.ShowDetailsLoadedState(response.data) }.toShowsState()
                is ShowsEvent.EventDetailsEvent -> api.getEventDetails(it.request)
                    .map { response -> ShowsState.EventDetailsLoadedState(response.data) }.toShowsState()
                is ShowsEvent.ReviewsEvent -> api.getReview(it.request)
                    .map { response -> ShowsState.ReviewsLoadedState(response.data) }.toShowsState()
                is ShowsEvent.FilterShowsEvent -> api.showsFilterList(
                    it.lang, 1, null, it.startDate, it.endDate, it.search, it.venue, null, null,
                    it.isShowFeatured, it.isShowPopular
                ).map { response -> ShowsState.FilteredShowsLoadedState(response.data) }.toShowsState()
                else -> Observable.just<ShowsState>(ShowsState.IdleState)
            }
        }

    private fun Observable<out ShowsState>.toShowsState(): Observable<ShowsState> =
        ofType(ShowsState::class.java)
            .onErrorReturn { ShowsState.IdleState }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(ShowsState.LoadingState)
}
