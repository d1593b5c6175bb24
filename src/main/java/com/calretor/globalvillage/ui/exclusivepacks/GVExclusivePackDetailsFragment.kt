/*
 * Shows one exclusive pack from the VIP_PACK argument and adds it to the cart. setupViews fills
 * the category, the name (taken from slug) and the price, and wires the close and add buttons.
 * addToCart sends the pack's productId with quantity 1 and closes the screen on success.
 */
package com.calretor.globalvillage.ui.exclusivepacks

import android.os.Bundle
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.response.exclusivepacks.GVExclusivePacksResponse
import com.calretor.globalvillage.utils.GVUtils

/**
 * An exclusive pack (full-screen screen 16, the pack as VIP_PACK): its category, name and price,
 * and the cart it is added to; the screen then closes.
 */
class GVExclusivePackDetailsFragment : GVBaseFragment() {

    private var pack: GVExclusivePacksResponse.Service? = null

    override fun getLayoutResId(): Int = R.layout.fragment_exclusive_pack_details

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        pack = arguments?.getSerializable("VIP_PACK") as? GVExclusivePacksResponse.Service
        GVUtils.setTextSafely(view.findViewById(R.id.packCategory), pack?.categoryName)
        GVUtils.setTextSafely(view.findViewById(R.id.packName), pack?.slug)
        // A missing pack or price shows 0.0. Otherwise the text is the aed string, a space and the
        // price, so a price of 25.0 ends in "25.0".
        GVUtils.setTextSafely(view.findViewById(R.id.packPrice), "${getString(R.string.aed)} ${pack?.price ?: 0.0}")
        view.findViewById<View>(R.id.closePack).setOnClickListener { activityContext.finish() }
        view.findViewById<View>(R.id.addPackToCart).setOnClickListener { addToCart() }
    }

    private fun addToCart() {
        // Without a pack or a productId the tap does nothing. A failure shows a toast and keeps
        // the screen open.
        val productId = pack?.productId ?: return
        addItemsToCart(
            listOf(GVAddCartItemRequest.CartItem(productId = productId, quantity = 1)),
            onFailure = { showToast(getString(R.string.something_went_wrong), 2) }
        ) { activityContext.finish() }
    }
}
