/*
 * A shop's detail screen that stands apart from the shared place screens. Once the view model is
 * bound, it asks for the shop by NODE_ID and shows its title, body, first picture and the outlets
 * that sell it. It keeps the answer so the picture tap can open every image in the gallery. It has
 * no favourite, route or reviews.
 */
package com.calretor.globalvillage.ui.dining

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.request.details.GVGetDetailsRequest
import com.calretor.globalvillage.network.response.pavilions.GVPavilionDetailData
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText
import com.calretor.globalvillage.utils.loadImageWithPlaceholder

/** A shop (NODE_ID): its picture, what it sells and the pavilions and retailers that sell it. */
class GVShopingDetailsFragment :
    GVBaseViewModelFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(GVMoreController::class.java) {

    private var shop: GVPavilionDetailData? = null

    override fun getLayoutResId() = R.layout.fragment_shop_details

    override fun onViewModelBound() {
        // A missing NODE_ID is sent as null.
        sendIntent(CarnivalDetailsAction.ShoppingItemDetails(GVGetDetailsRequest(arguments?.getString("NODE_ID"), AppPreferences.getLanguageCode(activityContext))))
    }

    /**
     * Any state other than these, a failure included, only removes the progress; no message is
     * shown, and a null answer leaves the screen empty.
     */
    override fun renderState(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.Loading -> showProgressDialog()
            is CarnivalDetailsState.ShoppingDetailsLoaded -> {
                dismissProgressDialog()
                state.data?.let { showShop(it) }
            }
            else -> dismissProgressDialog()
        }
    }

    private fun showShop(data: GVPavilionDetailData) {
        shop = data
        val view = view ?: return
        view.findViewById<TextView>(R.id.tvShopTitle).text = data.title?.htmlToText()
        view.findViewById<TextView>(R.id.tvShopBody).text = data.body?.htmlToText()
        // Each outlet title goes on its own line, with untitled outlets skipped; without outlets
        // the text is cleared.
        view.findViewById<TextView>(R.id.tvShopWhere).text = data.outlets?.mapNotNull { it.title?.htmlToText() }?.joinToString("\n")
        // The header takes the first comma-separated part as it stands, while openGallery trims
        // the parts and drops blank ones.
        view.findViewById<ImageView>(R.id.ivShopImage)
            .loadImageWithPlaceholder(activityContext, data.images?.split(",")?.firstOrNull(), R.drawable.empty_route_image)
    }

    // ---- the bound views (GVShopingDetailsFragment_ViewBinding)

    fun close() = activityContext.finish()

    fun openGallery() {
        val images = shop?.images?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
        // A shop with no images, or one not loaded yet, ignores the tap.
        if (images.isNullOrEmpty()) return
        GVUtils.openFragmentContainer(42, shop?.title?.htmlToText(), activityContext, Bundle().apply {
            putStringArrayList("DATA", ArrayList(images))
            putInt("POSITION", 0)
        })
    }
}
