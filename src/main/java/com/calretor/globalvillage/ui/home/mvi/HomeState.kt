/*
 * Lists every value GVHomeController can hand the home screens. Two objects with no payload cover
 * waiting and resting, and each other state is a class for one kind of result, wrapping the
 * response or list it was built from as a read-only val. None is a data class, so two states are
 * equal only when they are the same instance. A screen tells results apart by their class, not by
 * their content.
 */
package com.calretor.globalvillage.ui.home.mvi

import com.calretor.globalvillage.base.mvi.MviState
import com.calretor.globalvillage.model.GVProfileCategoryData
import com.calretor.globalvillage.network.response.basic.GVCountryListResponse
import com.calretor.globalvillage.network.response.buy.GVOffBuyMessageResponse
import com.calretor.globalvillage.network.response.cabana.GVCabanaDetailsResponse
import com.calretor.globalvillage.network.response.home.GVAlertItems
import com.calretor.globalvillage.network.response.home.GVHomeDataResponse
import com.calretor.globalvillage.network.response.home.GVHomePageBannerResponse
import com.calretor.globalvillage.network.response.home.GVWondersOfTheWeekResponse
import com.calretor.globalvillage.network.response.search.GVSearchResponse
import com.calretor.globalvillage.network.response.shakewin.GVPromoCodeListResponse
import com.calretor.globalvillage.network.response.shakewin.GVShakeWinAssignResponse
import com.calretor.globalvillage.network.response.shakewin.GVShakeWinEligibilityResponse
import com.calretor.globalvillage.network.response.show_event.GVShowsResponse
import com.calretor.globalvillage.network.response.sydeza.GVSydeZaDetailsResponse
import com.calretor.globalvillage.network.response.user.GVSaleInventoryResponse
import com.calretor.globalvillage.network.response.user.GVUserDataResponse
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.calretor.globalvillage.network.response.vip_pack.GVCardUsageResponse

/**
 * What GVHomeController hands the screens. Not sealed: each screen handles the states it knows
 * and passes over the others.
 */
abstract class HomeState : MviState {
    /**
     * One shared instance, so `is` and `==` checks on it give the same answer.
     */
    object Loading : HomeState()

    /** Nothing to show; also what a failed call ends in. */
    object Idle : HomeState()

    class HomeDataLoadedState(val response: GVHomeDataResponse) : HomeState()
    /**
     * Holds the profile categories as GVProfileCategoryData, unlike ProfileLoaded below, which
     * holds a GVUserDataResponse; the two names differ only by the State suffix.
     */
    class ProfileLoadedState(val profileData: GVProfileCategoryData) : HomeState()

    // ---- the home screen's sections
    class SlidersLoaded(val response: GVHomePageBannerResponse) : HomeState()
    class ShowsLoaded(val response: GVShowsResponse) : HomeState()
    class WondersLoaded(val response: GVWondersOfTheWeekResponse) : HomeState()
    /**
     * Carries a plain list rather than a response object, so an empty list is still a loaded
     * state.
     */
    class AlertsLoaded(val alerts: List<GVAlertItems>) : HomeState()
    class OffSeasonLoaded(val response: GVOffBuyMessageResponse) : HomeState()

    /**
     * The only state here that carries a value besides its response: the cabana response paired
     * with the isBooking flag.
     */
    class CabanaLoaded(val response: GVCabanaDetailsResponse, val isBooking: Boolean) : HomeState()
    class ProfileLoaded(val response: GVUserDataResponse) : HomeState()
    /**
     * PacksLoaded and VipPacksLoaded wrap the same GVUserPacksResponse type, so a screen learns
     * which request the packs answer only from the class it receives.
     */
    class PacksLoaded(val response: GVUserPacksResponse) : HomeState()
    class VipPacksLoaded(val response: GVUserPacksResponse) : HomeState()
    class SaleInventoryLoaded(val response: GVSaleInventoryResponse) : HomeState()
    class CardUsageLoaded(val response: GVCardUsageResponse) : HomeState()
    /**
     * The only state that carries a GVSearchResponse.
     */
    class Success(val searchResponse: GVSearchResponse) : HomeState()

    // ---- shake & win
    class Eligibility(val response: GVShakeWinEligibilityResponse) : HomeState()
    class PromoCodeList(val response: GVPromoCodeListResponse) : HomeState()
    class PromoDetails(val response: GVShakeWinAssignResponse) : HomeState()

    // ---- kids festival
    class DetailsLoaded(val response: GVSydeZaDetailsResponse) : HomeState()
    class CountriesLoaded(val response: GVCountryListResponse) : HomeState()
}
