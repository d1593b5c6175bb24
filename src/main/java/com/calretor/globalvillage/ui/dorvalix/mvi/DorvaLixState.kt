/*
 * States that GVGuestServiceController emits: Loading before details or on Load, Success or
 * DetailsLoaded carrying a reply, Error when a call fails, and Idle for intents it does not
 * handle.
 */
package com.calretor.globalvillage.ui.dorvalix.mvi

import com.calretor.globalvillage.base.mvi.MviState
import com.calretor.globalvillage.network.response.dorvalix.GVDorvaLixListResponse
import com.calretor.globalvillage.network.response.dorvalix.GVGuestProductDetailsResponse

/** What GVGuestServiceController hands the guest services screen. */
abstract class DorvaLixState : MviState {
    object Loading : DorvaLixState()
    object Idle : DorvaLixState()
    object Error : DorvaLixState()
    class Success(val response: GVDorvaLixListResponse?) : DorvaLixState()
    class DetailsLoaded(val response: GVGuestProductDetailsResponse) : DorvaLixState()
}
