/*
 * The requests the VIP pack screens send to GVVIPPackController. The objects carry nothing; the
 * classes carry the request body or URL the call needs.
 */
package com.calretor.globalvillage.ui.vip_pack.mvi

import com.calretor.globalvillage.adapters.vippass.GVVIPPacksRequest
import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.network.request.user.GVProfileRequest
import com.calretor.globalvillage.network.request.vip_pack.ActivateVIPPackRequest

/** What the VIP pack screens ask GVVIPPackController for. */
sealed class VipPackIntent : MviIntent2 {
    class ProfileIntent(val request: GVProfileRequest) : VipPackIntent()
    class ProfileV1Intent(val request: GVProfileRequest) : VipPackIntent()
    /**
     * Sent by the account step; its reply is CountryResult.
     */
    object CountryIntent : VipPackIntent()
    /**
     * The activation step sets activationCode and uid on the shared request before sending it.
     */
    class CheckActivationCodeIntent(val request: ActivateVIPPackRequest) : VipPackIntent()
    class ActivatePackIntent(val request: ActivateVIPPackRequest) : VipPackIntent()
    object ChangeVehicleAmountIntent : VipPackIntent()
    object ExploreButtonIntent : VipPackIntent()
    /**
     * Sent by both the car and account steps; the reply, CarPlateResult, holds countries with
     * their cities.
     */
    object CarPlateIntent : VipPackIntent()
    class UserVipPacksIntent(val request: GVVIPPacksRequest) : VipPackIntent()
    /** The CDN's country list [url], fetched as version [timeStamp]. */
    class CountryCdnIntent(val url: String, val timeStamp: String) : VipPackIntent()
}
