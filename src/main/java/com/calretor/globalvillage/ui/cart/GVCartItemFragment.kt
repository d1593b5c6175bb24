/*
 * Shows the stored cart in a bottom sheet and keeps it in step with the backend. It draws the
 * app's cached cart first. When a shop cart id is stored, it then asks the backend for the current
 * cart. Every reload, edit and removal goes through one callback, which replaces the app's cart
 * and redraws it. Emptying the cart has its own request and clears the cached cart in place. Each
 * request shows the loader first, and its answer hides it.
 */
package com.calretor.globalvillage.ui.cart

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CartAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cart.GVEditCartItemRequest
import com.calretor.globalvillage.network.request.cart.GVGetCartRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.formatNumber
import com.calretor.globalvillage.utils.setVisibleOrGone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The cart (bound by GVCartItemFragment_ViewBinding): its items with plus, minus and remove, the
 * total, empty the cart, continue shopping and checkout. The cart is the one whose id is stored.
 */
class GVCartItemFragment : GVBaseBottomSheetDialogFragment() {

    /**
     * Rebuilt on every redraw, so it always belongs to the cart drawn last.
     */
    private var adapter: CartAdapter? = null

    override fun getLayoutResId(): Int = R.layout.fragment_cart_items

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rvCartItems).layoutManager = LinearLayoutManager(requireContext())
        // The cached cart is drawn at once, so the sheet has content while the backend answers.
        showCart(GVApplication.getCartData())
        // With no stored id, or an empty one, setup stops here: the cached cart stays on screen,
        // and no request is sent or loader shown.
        val shopCartId = AppPreferences.getShopCartId(requireContext())?.takeIf { it.isNotEmpty() } ?: return
        showLoader()
        GVAPIRetrofitClient.createApiServices(requireContext(), true)
            .getCart(GVGetCartRequest(shopCartId))?.enqueue(cartCallback())
    }

    /** The items and total of [cart]; an empty cart says so and offers no checkout. */
    private fun showCart(cart: GVAddToCartResponse.AddToCartData?) {
        // An answer can arrive after the view is gone; then nothing is drawn.
        val view = view ?: return
        val items = cart?.items.orEmpty()
        // The adapter's edit and remove callbacks go to editCart and removeItem; the second value
        // each callback passes is ignored.
        adapter = CartAdapter(
            requireActivity(), items, null, null, null,
            cart?.shopCartId, 0, 0.0
        ) { request, _ -> editCart(request) }.apply {
            setRemoveCartItem { request, _ -> removeItem(request) }
        }
        view.findViewById<RecyclerView>(R.id.rvCartItems).adapter = adapter
        // An empty list shows the empty note and hides both checkout and the empty-cart button;
        // any item does the reverse.
        view.findViewById<View>(R.id.tvEmptyCart).setVisibleOrGone(items.isEmpty())
        view.findViewById<View>(R.id.checkout).setVisibleOrGone(items.isNotEmpty())
        view.findViewById<View>(R.id.emptyCart).setVisibleOrGone(items.isNotEmpty())
        // A missing cart or total shows as zero, and its digits are turned into English ones.
        GVUtils.setTextSafely(
            view.findViewById(R.id.tvTotalAmount),
            getString(R.string.aed) + " " + GVUtils.toEnglishDigits((cart?.totalAmount ?: 0.0).formatNumber())
        )
    }

    private fun editCart(request: GVEditCartItemRequest) {
        showLoader()
        GVAPIRetrofitClient.createApiServices(requireContext(), true).editItemFromCart(request).enqueue(cartCallback())
    }

    private fun removeItem(request: GVEditCartItemRequest) {
        showLoader()
        GVAPIRetrofitClient.createApiServices(requireContext(), true).removeItemFromCart(request).enqueue(cartCallback())
    }

    /** A cart the backend answers with becomes the app's cart; a refusal shows its message. */
    private fun cartCallback() = object : Callback<GVAddToCartResponse> {
        override fun onResponse(call: Call<GVAddToCartResponse>, response: Response<GVAddToCartResponse>) {
            // The loader is hidden before the isAdded check, so it is closed even when the sheet
            // has already gone.
            hideLoader()
            if (!isAdded) return
            val body = response.body()
            // Only status 1000 counts as success. A missing body or any other status shows the
            // header's error message, or else the body's message.
            if (body?.statusCode == 1000) {
                GVApplication.setCartData(body.data)
                showCart(body.data)
            } else {
                showMessage(body?.data?.header?.errorMessage ?: body?.message)
            }
        }

        // A network failure only hides the loader; the cart on screen stays as it was.
        override fun onFailure(call: Call<GVAddToCartResponse>, t: Throwable) {
            hideLoader()
        }
    }

    // ---- the bound views (GVCartItemFragment_ViewBinding)

    fun continueShopping() = dismiss()

    fun closeView() = dismiss()

    fun checkout() {
        dismiss()
        GVCheckoutDetailsActivity.proceedToCheckout(requireActivity())
    }

    fun emptyCart() {
        // Without a stored id there is nothing to empty, so no request is made.
        val shopCartId = AppPreferences.getShopCartId(requireContext())?.takeIf { it.isNotEmpty() } ?: return
        showLoader()
        GVAPIRetrofitClient.createApiServices(requireContext(), true)
            .emptyCartItems(GVGetCartRequest(shopCartId)).enqueue(object : Callback<GVBaseResponse> {
                override fun onResponse(call: Call<GVBaseResponse>, response: Response<GVBaseResponse>) {
                    hideLoader()
                    if (response.body()?.statusCode == 1000) {
                        // The cached cart is cleared in place, not refetched, so its id and other
                        // fields stay. With no cart cached, nothing changes.
                        GVApplication.getCartData()?.apply {
                            items = emptyList()
                            totalAmount = 0.0
                        }
                        // The cart is redrawn only while the sheet is attached; any status other
                        // than 1000 leaves everything as it was.
                        if (isAdded) showCart(GVApplication.getCartData())
                    }
                }

                override fun onFailure(call: Call<GVBaseResponse>, t: Throwable) {
                    hideLoader()
                }
            })
    }
}
