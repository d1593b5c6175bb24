package com.calretor.globalvillage.ui.dining

import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse

/**
 * A stateless singleton, so one instance serves every outlet-selection callback.
 */
object GVPavilionDetailsOutletAction : (GVPavalionsItemsResponse.PavalionsItem) -> Unit {
    override operator fun invoke(it: GVPavalionsItemsResponse.PavalionsItem) {
        // Nothing happens when an outlet is picked here.
    }
}
