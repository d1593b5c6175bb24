/*
 * Shows one carnival's details in the shared place-details layout. A carnival passed in the
 * arguments is drawn at once, and the details fetched by node id then replace it. Every display
 * goes through showCarnival, which also keeps the item for routing and for favourite updates.
 */
package com.calretor.globalvillage.ui.dining

import com.calretor.globalvillage.network.request.details.GVGetDetailsRequest
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.utils.AppPreferences

/** A ride, game or experience (CARNIVAL_DATA, or NODE_ID from search) with its details. */
class GVCarnivalDetailsFragment : GVPlaceDetailsFragment() {

    private var carnival: GVCarnivalResponse.CarnivalDetails? = null

    override fun requestDetails() {
        carnival = arguments?.getParcelable("CARNIVAL_DATA")
        // A nodeId that is already set is kept; otherwise it comes from the handed-in carnival,
        // and it stays null if neither is given.
        if (nodeId == null) nodeId = carnival?.nid
        carnival?.let { showCarnival(it) }
        sendIntent(CarnivalDetailsAction.CarnivalDetails(GVGetDetailsRequest(nodeId, AppPreferences.getLanguageCode(activityContext))))
    }

    override fun renderDetails(state: CarnivalDetailsState) {
        if (state is CarnivalDetailsState.CarnivalDetailsLoaded) state.data?.let { showCarnival(it) }
    }

    private fun showCarnival(data: GVCarnivalResponse.CarnivalDetails) {
        carnival = data
        routeItem = data
        showPlace(data.nid, data.title, data.body, data.location, data.timing, data.images, data.fieldBecoName, data.favoriteNodeField)
    }

    override fun onFavoriteChanged(favorite: Boolean) {
        // Only the locally held copy is updated, so a later showCarnival with fresh data replaces
        // this flag.
        carnival?.favoriteNodeField = if (favorite) "1" else "0"
    }
}
