/*
 * A photo point's detail screen. It reads the point passed under DATA, falls back to that point's
 * nid when no NODE_ID came, and asks for the point through the pavilion-photo-point details call.
 * The featured-product taps and the buttons of both dialogs are handed to actions of its own.
 */
package com.calretor.globalvillage.ui.dining

import com.calretor.globalvillage.R
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.network.request.details.GVGetDetailsRequest
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse.PavalionsItem
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse.ShoppingData
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.utils.AppPreferences

/** A photo point (NODE_ID, DATA): shown like a pavilion, from the photo points' details. */
class GVPavilionPhotoPointDetailsFragment : GVPavilionDetailsFragment() {

    override val productAction: (ShoppingData) -> Unit = GVPavilionPhotoPointDetailsFeaturedProductAction
    override val productPositionAction: (ShoppingData, Int) -> Unit = GVPavilionPhotoPointDetailsFeaturedProductPositionAction

    override fun requestDetails() {
        // A missing DATA, or one that is not a PavalionsItem, leaves listItem null instead of
        // throwing.
        listItem = arguments?.getSerializable("DATA") as? PavalionsItem
        // NODE_ID wins when both were passed, and only without it is the item's nid used. With
        // neither, the request goes out with a null id.
        if (nodeId == null) nodeId = listItem?.nid
        sendIntent(CarnivalDetailsAction.PavilionPhotoPointDetails(GVGetDetailsRequest(nodeId, AppPreferences.getLanguageCode(activityContext))))
    }

    override fun guestDialogActions(dialog: GVCommonDialog): Triple<() -> Unit, () -> Unit, () -> Unit> =
        Triple(GVPavilionPhotoPointDetailsGuestLoginAction(dialog, this), GVPavilionPhotoPointDetailsGuestCancelAction(dialog), GVPavilionPhotoPointDetailsGuestDismissAction(dialog))

    override fun reviewDialogActions(dialog: GVCommonDialog): Pair<() -> Unit, () -> Unit> =
        Pair(GVPavilionPhotoPointDetailsReviewDismissAction(dialog), GVPavilionPhotoPointDetailsReviewCloseAction(dialog))
}
