/*
 * Shows a museum's store page. It asks for the store products and the museum attraction at the
 * same time, and renderDetails handles each result as it arrives. The products fill the items
 * list. The attraction fills the shared place details, is kept for the favourite flag and the
 * route, and then triggers the reviews request.
 */
package com.calretor.globalvillage.ui.replayesbelivie

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallery.StoreAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.network.response.beliveornot.GVMeuseumResponse
import com.calretor.globalvillage.ui.dining.GVPlaceDetailsFragment
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * The museum's store: its products, in the museum (the way there, the favourite, the route and the
 * reviews are the museum's).
 */
class GVReplayesBileveStoreDetailsFragment : GVPlaceDetailsFragment() {

    private var museum: GVMeuseumResponse.GVMuseumItem? = null

    override fun requestDetails() {
        // Both requests go out together with null arguments, so their results can reach
        // renderDetails in either order.
        sendIntent(CarnivalDetailsAction.Store(null))
        sendIntent(CarnivalDetailsAction.MuseumAttraction(null))
    }

    override fun renderDetails(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.StoreProductsLoaded -> {
                // A product result that arrives after the view is gone is dropped.
                val view = view ?: return
                // A null or empty list hides the items block, but the adapter is still set with
                // that list.
                view.findViewById<View>(R.id.llItems).setVisibleOrGone(!state.list.isNullOrEmpty())
                view.findViewById<RecyclerView>(R.id.rvItems).adapter = StoreAdapter(activityContext, state.list)
            }
            is CarnivalDetailsState.MuseumAttractionLoaded -> {
                // Only the first attraction is used; a null or empty list leaves the page
                // unchanged.
                val item = state.list?.firstOrNull() ?: return
                museum = item
                routeItem = item
                // The title is the fixed store string, not the item's own title.
                showPlace(item.nid, getString(R.string.store), item.body, item.fieldLocation, null, item.fieldImages, item.fieldBecoName, item.favoriteNodeField)
                requestReviews()
            }
            else -> {}
        }
    }

    override fun onFavoriteChanged(favorite: Boolean) {
        // The cached item keeps the favourite flag as the strings "1" and "0", matching the format
        // it arrived in.
        museum?.favoriteNodeField = if (favorite) "1" else "0"
    }

    override fun guestDialogActions(dialog: GVCommonDialog): Triple<() -> Unit, () -> Unit, () -> Unit> =
        Triple(StoreGuestUserLoginAction(dialog, this), StoreGuestUserCancelAction(dialog), StoreGuestUserDismissAction(dialog))

    override fun reviewDialogActions(dialog: GVCommonDialog): Pair<() -> Unit, () -> Unit> =
        Pair(StoreReviewAddedDismissAction(dialog), StoreReviewAddedCloseAction(dialog))
}
