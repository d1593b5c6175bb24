/*
 * Shows special combo attractions and sends the user's picks to the cart through the MVI buy
 * controller. On startup it requests the buy items, and render() sends each state to a handler. A
 * successful load fills the combo list from the first selbeVan entry. Changing the combo selection
 * copies the picks into the specials list and recomputes the total price. The add-to-cart click
 * builds a request from the specials adapter's selected items, checks the cart limit and sends it.
 * A successful cart response stores the cart and closes the activity.
 */
package com.calretor.globalvillage.ui.attraction

import app.vipcard.AttractionListAdapter
import adapter.WalletInfo
import app.analytics.EcommerceAnalytics
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.response.buy.GVBuyItemsResponse
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.ui.buy.mvi.BuyIntent
import com.calretor.globalvillage.ui.buy.mvi.BuyState
import com.calretor.globalvillage.ui.buy.mvi.GVBuyController
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.addItemSpacing
import com.calretor.globalvillage.utils.formatNumber as formatPrice
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setupLinearLayout
import com.calretor.globalvillage.views.GVTextView

class GVSpecialAttractionFragment :
    GVBaseViewModelFragment<BuyIntent, BuyState, GVBuyController>(GVBuyController::class.java) {

    /**
     * Combo offers from the last successful buy-items load; null until then.
     */
    var comboProducts: ArrayList<GVAttractionData>? = null
    var specialsAdapter: AttractionListAdapter? = null

    /**
     * Created only once, on the first successful load, by setupComboRecycler.
     */
    var comboAdapter: WalletInfo? = null
    /**
     * Reused for every add-to-cart click; it is cleared first so earlier clicks do not add
     * duplicate entries.
     */
    var cartItems: ArrayList<GVAddCartItemRequest.CartItem>? = arrayListOf()
    /**
     * The combo adapter's latest selection; it drives both the specials list and the total price.
     */
    var specialsSelectedItems: ArrayList<GVAttractionData>? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_special_attractions
    }

    override fun onViewModelReady() {
        // The refresh request starts the load, which comes back through render() as LoadingState
        // and then BuyItemsState or ErrorState.
        sendIntent(BuyIntent.RefreshIntent(true))
    }

    // Data → View binding
    override fun render(viewState: BuyState) {
        // States not listed here leave the view unchanged; every branch except loading dismisses
        // the progress dialog.
        when {
            // Show loading spinner
            viewState is BuyState.LoadingState -> showProgressDialog()

            // Hide loading spinner
            viewState is BuyState.ErrorState -> dismissProgressDialog()

            // Success: Update adapter with new data
            viewState is BuyState.BuyItemsState -> {
                dismissProgressDialog()
                handleBuyItemsResponse(viewState.response)
            }


            // Add-to-cart result
            viewState is BuyState.AddToCartState -> {
                dismissProgressDialog()
                handleAddToCartResponse(viewState.response)
            }
        }

    }
    private fun handleAddToCartResponse(response: GVAddToCartResponse) {
        // Only status 1000 counts as success; the stored cart id is read back as shopcartId on the
        // next add-to-cart request.
        if (response.statusCode == 1000) {
            AppPreferences.setShopCartId(getActivityContext(), response.data?.shopCartId)
            GVApplication.setCart(response.data)
            EcommerceAnalytics.trackCartData(response.data, getActivityContext())
            // Finishing the host activity ends the flow once the cart has been updated.
            getActivityContext().finish()
        } else
            response.data?.header?.let {
                showToast(it.errorMessage, 2)
            } ?: showToast(response.message, 2)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        setupSpecialsRecycler()
    }

    private fun setupSpecialsRecycler() {
        view?.findViewById<RecyclerView>(ViewIds.Id.rvSpecials)?.setupLinearLayout()
        // A new adapter instance is created on each call, so it is rebuilt after every successful
        // load as well as at view setup.
        specialsAdapter = AttractionListAdapter(getActivityContext())
        view?.findViewById<RecyclerView>(ViewIds.Id.rvSpecials)?.adapter =
            specialsAdapter
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun handleBuyItemsResponse(buyItemsResponse: GVBuyItemsResponse) {
        if (buyItemsResponse.statusCode == 1000) {
            buyItemsResponse.data?.let { data ->
                GVApplication.setBuyItems(data)
                comboProducts =
                    data.selbeVan?.getOrNull(0)?.specialComboOffer as ArrayList<GVAttractionData>?
                setupSpecialsRecycler()
                comboProducts?.let { setupComboRecycler(it) }
            }
        }
    }

    private fun setupComboRecycler(items: ArrayList<GVAttractionData>) {
        // The adapter check makes later loads keep the existing combo adapter and its items
        // instead of rebinding new data.
        if (view?.findViewById<RecyclerView>(ViewIds.Id.rvCombo)!!.adapter == null) {
            view?.findViewById<RecyclerView>(ViewIds.Id.rvCombo)
                ?.addItemSpacing(GVUtils.dimenPx(getActivityContext(), com.calretor.globalvillage.R.dimen.margin_small))

            comboAdapter = WalletInfo(getActivityContext(), items)
            view?.findViewById<RecyclerView>(ViewIds.Id.rvCombo)?.adapter = comboAdapter

            comboAdapter?.setOnItemClick { openAttractionDetail(it) }
            // The selection is copied into the specials list and priced again on every change.
            comboAdapter?.setOnSelectionChanged {
                specialsSelectedItems = it
                refreshSpecials()
                updateTotalPrice()
            }
        }
    }

    private fun openAttractionDetail(attractionData: GVAttractionData) {
        val intent = Intent(getActivityContext(), GVFullScreenActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 74)
        intent.putExtra("SPECIAL_PRODUCT_ITEM", attractionData)
        startActivity(intent)
    }

    private fun refreshSpecials() {
        // A fresh list is built so the adapter never holds the same list object as
        // specialsSelectedItems.
        val specialsList = arrayListOf<GVAttractionData>()
        specialsSelectedItems?.let {
            specialsList.addAll(it)
        }
        specialsAdapter?.updateItems(specialsList)
    }

    private fun updateTotalPrice() {
        // Missing amounts count as zero; for example, amounts 25.0 and null give a total of 25.0.
        val totalPrice = specialsSelectedItems?.sumByDouble { it.amount ?: 0.0 } ?: 0.0
        GVUtils.setTextSafely(
            view?.findViewById<GVTextView>(ViewIds.Id.tvTotalPrice),
            totalPrice.formatPrice()
        )
    }

    @OnClick(R.id.tvAddToCartLabel)
    fun selbeVanComboAddToCart() {
        cartItems?.clear()
        var totalItems = 0
        // Items already in the stored cart count toward the limit, and there are none when no cart
        // exists.
        totalItems = GVApplication.getMyCart()?.items?.size ?: 0
        val selectedList = specialsAdapter?.getSelectedItems()
        val selectedCount = selectedList?.size ?: 0

        if (selectedCount > 0) {
            // If MAX_CART_COUNT were 10 and the cart held 8 items, 2 selections would pass and 3
            // would be refused.
            if (selectedCount <= AppConfig.MAX_CART_COUNT - totalItems) {
                selectedList?.forEach { vip ->
                    val cartItem = GVAddCartItemRequest.CartItem()
                    cartItem.productId = vip?.productId
                    // A count of 0 is sent as quantity 1; otherwise quantity is used, falling back
                    // to count when quantity is null.
                    if (vip.count == 0)
                        cartItem.quantity = 1
                    else
                        cartItem.quantity = vip?.quantity ?: vip?.count
                    cartItems?.add(cartItem)
                }

                val request = GVAddCartItemRequest()
                request.items = cartItems
                // Sends the saved cart id so the items go into the existing cart, if one was
                // stored.
                request.shopcartId = AppPreferences.getShopCartId(getActivityContext())
                sendIntent(BuyIntent.AddToCartIntent(request))

            } else
                showToast(
                    requireActivity().resources.getString(R.string.max_cart_count_reached)
                        .replace("##", AppConfig.MAX_CART_COUNT.toString()), 2
                )
        } else {
            showToast(
                requireActivity().resources.getString(R.string.no_item_selected),
                2
            )
        }
    }
}
