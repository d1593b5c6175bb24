/*
 * Shows one special combo product from its arguments and lets the user pick a quantity of at least
 * 1 before adding it to the cart. quantity lives only in this fragment and is redrawn on the
 * counter after each change. addProduct turns it into a single cart item and hands addItemsToCart
 * the follow-up: finish, or start checkout and then finish.
 */
package com.calretor.globalvillage.ui.buy

import android.os.Bundle
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText

/**
 * A special combo product's details (bound by GVComboProductDetailsFragment_ViewBinding): title,
 * description, price, a quantity from 1, add to cart or add and checkout, its pictures. Full-screen
 * screen 74, with the product as SPECIAL_PRODUCT_ITEM.
 */
class GVComboProductDetailsFragment : GVBaseFragment() {

    private var product: GVAttractionData? = null
    private var quantity = 1

    override fun getLayoutResId(): Int = R.layout.fragment_combo_product_details

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        product = arguments?.getSerializable("SPECIAL_PRODUCT_ITEM") as? GVAttractionData
        // The title falls back to the name, and the body to the description, before the HTML is
        // turned into plain text.
        GVUtils.setTextSafely(view.findViewById(R.id.title), product?.title ?: product?.name)
        GVUtils.setTextSafely(view.findViewById(R.id.description), (product?.body ?: product?.description)?.htmlToText())
        // A missing amount shows as 0.0 instead of leaving the price blank.
        GVUtils.setTextSafely(view.findViewById(R.id.price), "${getString(R.string.aed)} ${product?.amount ?: 0.0}")
        showQuantity()
    }

    private fun showQuantity() {
        GVUtils.setTextSafely(view?.findViewById(R.id.comboProductCount), quantity.toString())
    }

    /** The product, [quantity] of it, goes into the cart; [then] runs once it is there. */
    private fun addProduct(then: () -> Unit) {
        // The first nested product's id wins over the product's own id. With neither, nothing is
        // added and no message is shown.
        val productId = product?.products?.firstOrNull()?.productId ?: product?.productId ?: return
        addItemsToCart(listOf(GVAddCartItemRequest.CartItem(productId = productId, quantity = quantity)), then = then)
    }

    // ---- the bound views (GVComboProductDetailsFragment_ViewBinding)

    fun close() = activityContext.finish()

    fun openGallery() {
        val images = product?.images.orEmpty()
        // A product with no pictures leaves the tap doing nothing.
        if (images.isEmpty()) return
        GVUtils.openFragmentContainer(42, getString(R.string.text_image_gallery), activityContext,
            Bundle().apply { putSerializable("DATA", ArrayList(images)) })
    }

    fun addToCart() = addProduct { activityContext.finish() }

    fun checkout() = addProduct {
        GVCheckoutDetailsActivity.proceedToCheckout(activityContext)
        activityContext.finish()
    }

    fun comboProductSpecialMinus() {
        // The quantity never drops below 1; minus at 1 only redraws. Plus has no upper bound here.
        if (quantity > 1) quantity--
        showQuantity()
    }

    fun comboProductSpecialPlus() {
        quantity++
        showQuantity()
    }
}
