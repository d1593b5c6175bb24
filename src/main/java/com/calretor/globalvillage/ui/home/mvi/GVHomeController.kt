/*
 * Maps each HomeEvent to an Observable of HomeState. createState dispatches on the event type to a
 * helper that calls one API or CDN endpoint and wraps the reply in a state. fetchHomeData and
 * fetchHomeSections merge several calls and emit one state per reply in arrival order after a
 * single Loading. Events the dispatch does not list produce a single Idle.
 */
package com.calretor.globalvillage.ui.home.mvi

import android.app.Application
import app.api.ApiEndpoints
import com.calretor.globalvillage.adapters.vippass.GVVIPPacksRequest
import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.base.mvi.MviStateFactory
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.request.shake.GVAssignOfferRequest
import com.calretor.globalvillage.network.request.user.GVProfileRequest
import com.calretor.globalvillage.utils.AppPreferences
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Turns each HomeEvent into the HomeState values the screens render. Every call has the same
 * shape: call the endpoint, map the reply to its state, turn a failure into Idle (which dismisses
 * the progress), run on io, deliver on the main thread, and start with Loading.
 */
class GVHomeController : MviStateFactory<HomeState>() {

    /**
     * Wrapping the event in just and flatMap lets each branch return its own Observable.
     * FetchCabanaDetails and Navigate both end in getCabanaDetails, and differ only by their
     * isBooking.
     */
    override fun createState(intent: MviIntent2, application: Application): Observable<HomeState> =
        Observable.just(intent).flatMap {
            when (it) {
                is HomeEvent.FetchHomeDataIntent -> fetchHomeData(application)
                is HomeEvent.LoadAssetsIntent -> loadHomeData(application, it.assetFile, it.timeStamp)
                is HomeEvent.FetchHomeSections -> fetchHomeSections(application)
                is HomeEvent.FetchCabanaDetails -> getCabanaDetails(application, it.isBooking)
                is HomeEvent.Navigate -> getCabanaDetails(application, it.isBooking)
                is HomeEvent.ProfileRequest -> getProfile(application, it.request)
                is HomeEvent.MediaRequest -> getCardUsage(application, it.request)
                is HomeEvent.SaleInventoryRequest -> getSaleInventory(application, it.saleId)
                is HomeEvent.VipPacksRequest -> getVipPacks(application, it.request)
                is HomeEvent.Search -> search(application, it)
                is HomeEvent.IdleIntent -> Observable.just<HomeState>(HomeState.Idle)
                is HomeEvent.FetchKidsFestivalDetails -> getKidsFestivalDetails(application)
                is HomeEvent.Shake -> shake(application)
                is HomeEvent.PromoSelected -> assignOffer(application, it.id)
                is HomeEvent.CountryListRequest -> getCountries(application, it.url, it.timeStamp)
                else -> Observable.just<HomeState>(HomeState.Idle)
            }
        }

    /** The CDN's files come per language: only "ar" picks the Arabic one. */
    private fun isArabic(application: Application) =
        AppPreferences.getLanguageCode(application).equals("ar", ignoreCase = true)

    /**
     * A fresh millisecond count as text for each CDN request, so calls made in different
     * milliseconds send different values.
     */
    private fun timeStamp() = System.currentTimeMillis().toString()

    /**
     * ofType casts the narrower stream up to HomeState. onErrorReturn replaces any error with one
     * Idle and completes, so a failed call never errors a merged stream. The work is subscribed on
     * io and its results are observed on the main thread.
     */
    private fun Observable<out HomeState>.toHomeState(): Observable<HomeState> =
        ofType(HomeState::class.java)
            .onErrorReturn { HomeState.Idle }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * No Loading here: loadHomeData adds its own, and fetchHomeData adds one before its merge.
     */
    private fun homeData(application: Application, file: String, timeStamp: String) =
        GVAPIRetrofitClient.createCdnServices(application)
            .getHomeDataCdn(file, timeStamp)
            .map { HomeState.HomeDataLoadedState(it) }
            .toHomeState()

    private fun loadHomeData(application: Application, file: String, timeStamp: String) =
        homeData(application, file, timeStamp).startWith(HomeState.Loading)

    /** The home data of the app's language and the profile categories, each as it arrives. */
    private fun fetchHomeData(application: Application): Observable<HomeState> {
        val file = if (isArabic(application)) "home-assets-s28-ar.json" else "home-assets-s28-en.json"
        val categories = GVAPIRetrofitClient.createApiServices(application)
            .getProfileCategory()
            .map { HomeState.ProfileLoadedState(it) }
            .toHomeState()
        // merge emits both states as they arrive, in either order. If one call fails it yields
        // Idle while the other still delivers.
        return Observable.merge(homeData(application, file, timeStamp()), categories)
            .startWith(HomeState.Loading)
    }

    /**
     * The home screen's sections: the sliders, the off-season message, the alerts (API) and what's
     * happening and the wonders of the week (CDN files of the app's language).
     */
    private fun fetchHomeSections(application: Application): Observable<HomeState> {
        val api = GVAPIRetrofitClient.createApiServices(application)
        val cdn = GVAPIRetrofitClient.createCdnServices(application)
        val arabic = isArabic(application)
        // Emits Loading, then up to five states in arrival order. Each source has its own error
        // handling, so one failed section gives an Idle and the others still arrive.
        return Observable.merge(
            listOf(
                api.getHomePageBanner().map { HomeState.SlidersLoaded(it) }.toHomeState(),
                api.getOffBuyMessage().map { HomeState.OffSeasonLoaded(it) }.toHomeState(),
                api.getHomeAlerts(AppPreferences.getLanguageCode(application))
                    .map { HomeState.AlertsLoaded(it) }.toHomeState(),
                cdn.showsListCdn(
                    if (arabic) ApiEndpoints.SHOWS_EVENTS_AR_JSON else ApiEndpoints.SHOWS_EVENTS_EN_JSON,
                    timeStamp()
                ).map { HomeState.ShowsLoaded(it) }.toHomeState(),
                cdn.getCdnWondersOfTheWeek(
                    if (arabic) ApiEndpoints.GV_WONDER_OF_THE_WEEK_AR_JSON else ApiEndpoints.GV_WONDER_OF_THE_WEEK_EN_JSON,
                    timeStamp()
                ).map { HomeState.WondersLoaded(it) }.toHomeState()
            )
        ).startWith(HomeState.Loading)
    }

    private fun getKidsFestivalDetails(application: Application) =
        GVAPIRetrofitClient.createApiServices(application)
            .getSydeZaDetails()
            .map { HomeState.DetailsLoaded(it) }
            .toHomeState()
            .startWith(HomeState.Loading)

    private fun getCabanaDetails(application: Application, isBooking: Boolean) =
        GVAPIRetrofitClient.createApiServices(application)
            .getCabanaDetails()
            .map { HomeState.CabanaLoaded(it, isBooking) }
            .toHomeState()
            .startWith(HomeState.Loading)

    /**
     * The extra true argument goes to createApiServices for the profile, card usage, sale
     * inventory, VIP packs, shake and offer calls; the other API calls omit it.
     */
    private fun getProfile(application: Application, request: GVProfileRequest) =
        GVAPIRetrofitClient.createApiServices(application, true)
            .getProfileV1(request)
            .map { HomeState.ProfileLoaded(it) }
            .toHomeState()
            .startWith(HomeState.Loading)

    private fun getCardUsage(application: Application, request: GVMediaRequest) =
        GVAPIRetrofitClient.createApiServices(application, true)
            .getCardUsage(request)
            .map { HomeState.CardUsageLoaded(it) }
            .toHomeState()
            .startWith(HomeState.Loading)

    private fun getSaleInventory(application: Application, saleId: String) =
        GVAPIRetrofitClient.createApiServices(application, true)
            .getSaleInventory(saleId)
            .map { HomeState.SaleInventoryLoaded(it) }
            .toHomeState()
            .startWith(HomeState.Loading)

    private fun getVipPacks(application: Application, request: GVVIPPacksRequest) =
        GVAPIRetrofitClient.createApiServices(application, true)
            .getUserVipPacks(request)
            .map { HomeState.VipPacksLoaded(it) }
            .toHomeState()
            .startWith(HomeState.Loading)

    private fun search(application: Application, search: HomeEvent.Search) =
        GVAPIRetrofitClient.createApiServices(application)
            .advanceSearch(search.keyword, search.item, search.page, search.type)
            .map { HomeState.Success(it) }
            .toHomeState()
            .startWith(HomeState.Loading)

    /**
     * A shake first asks whether the user may play now: eligible 1 means not yet (the screen
     * shows the waiting time); otherwise the offers to pick from follow.
     */
    private fun shake(application: Application): Observable<HomeState> {
        val api = GVAPIRetrofitClient.createApiServices(application, true)
        // Trace: eligible 1 emits Loading then Eligibility, and promo codes are never requested.
        // eligible 0, or any other value, emits Loading then PromoCodeList. A failure in either
        // call emits Idle.
        return api.checkShakeAndWinEligibility()
            .flatMap { eligibility ->
                if (eligibility.eligible == 1) {
                    Observable.just<HomeState>(HomeState.Eligibility(eligibility))
                } else {
                    api.getPromoCodes().map<HomeState> { HomeState.PromoCodeList(it) }
                }
            }
            .toHomeState()
            .startWith(HomeState.Loading)
    }

    /**
     * id may be null, and it is passed to GVAssignOfferRequest as is.
     */
    private fun assignOffer(application: Application, id: String?) =
        GVAPIRetrofitClient.createApiServices(application, true)
            .assignShakeAndWin(GVAssignOfferRequest(id))
            .map { HomeState.PromoDetails(it) }
            .toHomeState()
            .startWith(HomeState.Loading)

    /**
     * Unlike the home files, the url and timeStamp come from the event, not from isArabic and
     * timeStamp().
     */
    private fun getCountries(application: Application, url: String, timeStamp: String) =
        GVAPIRetrofitClient.createCdnServices(application)
            .getCountryCdn(url, timeStamp)
            .map { HomeState.CountriesLoaded(it) }
            .toHomeState()
            .startWith(HomeState.Loading)
}
