package com.calretor.globalvillage.ui.exclusivepacks.mvi

import com.calretor.globalvillage.base.mvi.MviIntent2

/** What the exclusive packs screen asks GVExclusivePacksController for. */
sealed class ExclusivePacksEvent : MviIntent2 {
    /** The packs on sale. */
    object LoadRequested : ExclusivePacksEvent()
}
