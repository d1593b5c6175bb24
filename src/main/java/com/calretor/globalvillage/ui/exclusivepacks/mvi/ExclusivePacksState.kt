package com.calretor.globalvillage.ui.exclusivepacks.mvi

import com.calretor.globalvillage.base.mvi.MviState
import com.calretor.globalvillage.network.response.exclusivepacks.GVExclusivePacksResponse

/** What GVExclusivePacksController hands the exclusive packs screen. */
sealed class ExclusivePacksState : MviState {
    object LoadingState : ExclusivePacksState()

    /** The call failed. */
    object IdleState : ExclusivePacksState()

    class SuccessState(val response: GVExclusivePacksResponse?) : ExclusivePacksState()
}
