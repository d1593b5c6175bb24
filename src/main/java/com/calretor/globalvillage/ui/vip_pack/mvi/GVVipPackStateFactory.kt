/*
 * Maps a failed VIP pack call to the state the screens receive; all but the explore button's
 * failure become one ErrorState carrying the Throwable.
 */
package com.calretor.globalvillage.ui.vip_pack.mvi

import android.app.Application

/** The state a failed VIP pack call ends in. */
object GVVipPackStateFactory {
    /**
     * The application parameter goes unused. The step fragments show a generic message for
     * ErrorState, whatever the Throwable holds.
     */
    fun getProfileStateResponse(error: Throwable, application: Application?): VipPackState = VipPackState.ErrorState(error)
    fun getCountryStateResponse(error: Throwable, application: Application?): VipPackState = VipPackState.ErrorState(error)
    fun checkActivationCodeStateResponse(error: Throwable, application: Application?): VipPackState = VipPackState.ErrorState(error)
    fun activatePackStateResponse(error: Throwable, application: Application?): VipPackState = VipPackState.ErrorState(error)
    fun getChangeVehicleAmountStateResponse(error: Throwable, application: Application?): VipPackState = VipPackState.ErrorState(error)
    /** Without the explore button the pack can still be activated. */
    fun getExploreButtonStateResponse(error: Throwable, application: Application?): VipPackState = VipPackState.ActivateState
    /**
     * A failure here leaves the car step's countries and the account step's emirates null, so
     * their sheets open empty.
     */
    fun getCarPlateStateResponse(error: Throwable, application: Application?): VipPackState = VipPackState.ErrorState(error)
    fun getCountryCdnsStateResponse(error: Throwable, application: Application?): VipPackState = VipPackState.ErrorState(error)
    fun getUserVipPacks(error: Throwable, application: Application?): VipPackState = VipPackState.ErrorState(error)
}
