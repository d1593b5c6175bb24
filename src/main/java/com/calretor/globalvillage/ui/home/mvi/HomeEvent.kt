package com.calretor.globalvillage.ui.home.mvi

import com.calretor.globalvillage.adapters.vippass.GVVIPPacksRequest
import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.request.user.GVProfileRequest

/**
 * What the screens on GVHomeController ask for. GVHomeController turns each into the HomeState
 * values the screens render.
 */
sealed class HomeEvent : MviIntent2 {
    /** The home data of the current language (CDN) and the profile categories. */
    object FetchHomeDataIntent : HomeEvent()

    /** The home data file [assetFile] of the CDN. */
    class LoadAssetsIntent(val assetFile: String, val timeStamp: String, val isShowRW: Boolean) : HomeEvent()

    /** The sections of the home screen: sliders, what's happening, wonders, alerts, off-season message. */
    object FetchHomeSections : HomeEvent()

    /** The cabana's details; [isBooking] comes back with them. */
    class FetchCabanaDetails(val isBooking: Boolean) : HomeEvent()

    /** Same as [FetchCabanaDetails], sent by the cabana screen when it has no cabana to show. */
    class Navigate(val isBooking: Boolean) : HomeEvent()

    class ProfileRequest(val request: GVProfileRequest) : HomeEvent()

    /** The usage of the card [request] names. */
    class MediaRequest(val request: GVMediaRequest) : HomeEvent()

    class SaleInventoryRequest(val saleId: String) : HomeEvent()

    /** The user's VIP packs; [isRefresh] is set when they changed. */
    class VipPacksRequest(val isRefresh: Boolean, val request: GVVIPPacksRequest) : HomeEvent()

    class Search(val keyword: String?, val item: String, val page: Int, val type: String?) : HomeEvent()

    object IdleIntent : HomeEvent()

    /** The kids festival's details. */
    object FetchKidsFestivalDetails : HomeEvent()

    /** The phone was shaken on the shake & win screen. */
    object Shake : HomeEvent()

    /** The offer [id] was picked from the shake & win list. */
    class PromoSelected(val id: String?) : HomeEvent()

    /** The country list file [url] of the CDN. */
    class CountryListRequest(val url: String, val timeStamp: String) : HomeEvent()
}
