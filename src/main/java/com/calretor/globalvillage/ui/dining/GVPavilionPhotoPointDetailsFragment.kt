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
        listItem = arguments?.getSerializable("DATA") as? PavalionsItem
        if (nodeId == null) nodeId = listItem?.nid
        sendIntent(CarnivalDetailsAction.PavilionPhotoPointDetails(GVGetDetailsRequest(nodeId, AppPreferences.getLanguageCode(activityContext))))
    }

    override fun showGuestDialog() {
        val dialog = GVCommonDialog(activityContext)
        dialog.hideTitle()
        dialog.setDescription(getString(R.string.please_login_to_your_account))
        dialog.setConfirmText(getString(R.string.sign_in))
        dialog.showCancelButton()
        dialog.setCancelText(getString(R.string.cancel))
        dialog.setDialogImage(R.drawable.ic_home_logo)
        dialog.setOnConfirmClick(GVPavilionPhotoPointDetailsGuestLoginAction(dialog, this))
        dialog.setOnCancelClick(GVPavilionPhotoPointDetailsGuestCancelAction(dialog))
        dialog.setOnCloseClick(GVPavilionPhotoPointDetailsGuestDismissAction(dialog))
        dialog.build().show()
    }

    override fun showReviewAddedDialog() {
        val dialog = GVCommonDialog(activityContext)
        dialog.hideTitle()
        dialog.setDescription(getString(R.string.review_submitted))
        dialog.setConfirmText(getString(R.string.okay))
        dialog.setDialogImage(R.drawable.ic_home_logo)
        dialog.setOnConfirmClick(GVPavilionPhotoPointDetailsReviewDismissAction(dialog))
        dialog.setOnCloseClick(GVPavilionPhotoPointDetailsReviewCloseAction(dialog))
        dialog.build().show()
    }
}
