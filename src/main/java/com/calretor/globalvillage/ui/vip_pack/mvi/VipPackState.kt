/*
 * The states GVVIPPackController emits for the VIP pack screens. The step fragments show a
 * progress dialog for LoadingState and dismiss it on any other state. They handle the activation's
 * result and ErrorState themselves and pass the rest to each step's renderStep.
 */
package com.calretor.globalvillage.ui.vip_pack.mvi

import com.calretor.globalvillage.base.mvi.MviState
import com.calretor.globalvillage.model.GVParkingCountry
import com.calretor.globalvillage.network.response.basic.GVCountryListResponse
import com.calretor.globalvillage.network.response.explore.GVExploreButton
import com.calretor.globalvillage.network.response.user.GVUserDataResponse
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.calretor.globalvillage.network.response.vip_pack.ActivateVIPPackResponse
import com.calretor.globalvillage.network.response.vip_pack.CheckActivationCodeResponse
import com.calretor.globalvillage.network.response.vip_pack.GVChangeVehicleAmountResponse

/** What GVVIPPackController hands the VIP pack screens: each endpoint's reply in its own state. */
abstract class VipPackState : MviState {
    object LoadingState : VipPackState()

    /** The explore button could not be had: the screen shows its own "activate" button. */
    object ActivateState : VipPackState()

    /** Any other call failed. */
    class ErrorState(val error: Throwable?) : VipPackState()

    class ProfileResult(val response: GVUserDataResponse) : VipPackState()
    class CountryResult(val response: GVCountryListResponse) : VipPackState()
    /**
     * The activation step goes on only with statusCode 1000 and non-null data; that data becomes
     * the pack that decides the next steps.
     */
    class CheckActivationCodeResult(val response: CheckActivationCodeResponse) : VipPackState()
    /**
     * The base step handles it for every step: status 1000 opens the pack details, and any other
     * status shows the reply's message.
     */
    class ActivatePackResult(val response: ActivateVIPPackResponse) : VipPackState()
    class ChangeVehicleAmountResult(val response: GVChangeVehicleAmountResponse) : VipPackState()
    class ExploreButtonResult(val response: GVExploreButton) : VipPackState()
    /**
     * Its countries, each with an optional list of cities, serve as plate areas in the car step
     * and as emirates in the account step.
     */
    class CarPlateResult(val response: GVParkingCountry) : VipPackState()
    class UserVipPacksResult(val response: GVUserPacksResponse) : VipPackState()
    class CountryCdnResult(val response: GVCountryListResponse) : VipPackState()
}
