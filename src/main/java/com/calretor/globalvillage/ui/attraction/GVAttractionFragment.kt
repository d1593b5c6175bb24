/*
 * Reads a GVSelbeVan pass from the fragment arguments, fills three selectable lists (specials,
 * wallet items and offers) from it, and mirrors every selection into one combined list and a
 * running total. The three selection fields are the shared state. Each adapter's click callback
 * replaces one of them, then refreshSelectedItems and updateTotal rebuild the combined list and
 * the total from all three. Adding to cart builds a request from the combined list, checks it
 * against the configured cart limit, sends it as a BuyIntent through the base view-model fragment,
 * and handles the outcome in render. Detail taps fetch the attraction over Retrofit and open it in
 * a full-screen activity, and screen and cart analytics are logged along the way.
 */
package com.calretor.globalvillage.ui.attraction

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsLogger
import app.vipcard.AttractionListAdapter
import app.vipcard.AttractionSpecialsAdapter
import app.vipcard.OffersAdapter
import app.vipcard.WalletAdapter
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVAnalyticsData
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.model.GVSelbeVan
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.response.attaction.GVAttractionDetailsResponse
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.ui.buy.mvi.BuyIntent
import com.calretor.globalvillage.ui.buy.mvi.BuyState
import com.calretor.globalvillage.ui.buy.mvi.GVBuyController
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.HtmlImageGetter2 as HtmlImageGetter
import com.calretor.globalvillage.utils.SpacingItemDecoration
import com.calretor.globalvillage.utils.setHorizontalItemSpacing as addSpacing
import com.calretor.globalvillage.utils.formatNumber as formatPrice
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setupLayoutManager
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.GVTextView
import compat.ActivityHelper
import app.analytics.EcommerceAnalytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the attraction specials, multi-use wallet items and offers of a wonder pass,
 * keeps the running total of the selected items and adds them to the cart.
 */
class GVAttractionFragment : GVBaseViewModelFragment<BuyIntent, BuyState, GVBuyController>(GVBuyController::class.java) {

    /**
     * Each adapter is created in its setup method from selbeVan's lists and stays null until
     * setupViews runs.
     */
    private var walletAdapter: WalletAdapter? = null
    private var specialsAdapter: AttractionSpecialsAdapter? = null
    private var offersAdapter: OffersAdapter? = null
    private var itemsAdapter: AttractionListAdapter? = null

    /**
     * Cleared at the start of every addToCart and refilled from the current selection, so a
     * request carries only the items of the latest tap.
     */
    private var cartItems: ArrayList<GVAddCartItemRequest.CartItem>? = ArrayList()

    /**
     * Holds the latest selection reported by each adapter. Each click replaces a field wholesale,
     * and null means that list has not reported yet and counts as empty.
     */
    private var walletSelectedItems: ArrayList<GVAttractionData>? = null
    private var specialsSelectedItems: ArrayList<GVAttractionData>? = null
    private var offerSelectedItems: ArrayList<GVAttractionData>? = null

    /**
     * Set from ATTRACTION_DATA in setupViews. When it is null, every list is built empty and the
     * body shows its fallback text.
     */
    private var selbeVan: GVSelbeVan? = null
    /**
     * Set from IS_BUY. Bundle.getBoolean yields false when the key is absent, so a successful add
     * then just closes the activity.
     */
    private var goToBuy: Boolean? = false

    override fun getLayoutResId(): Int = R.layout.fragment_attraction

    override fun onViewModelReady() {
    }

    /**
     * Only the loading, error and add-to-cart states act here, and any other BuyState is ignored.
     * The error state only closes the progress dialog, so no message is shown from this path.
     */
    override fun render(state: BuyState) {
        when (state) {
            is BuyState.LoadingState -> showProgressDialog()
            is BuyState.ErrorState   -> dismissProgressDialog()
            is BuyState.AddToCartState -> {
                dismissProgressDialog()
                handleAddToCartResponse(state.response)
            }
            else -> {}
        }
    }

    private fun handleAddToCartResponse(addCartItemsResponse: GVAddToCartResponse) {
        // Status 1000 counts as success. The returned shop cart id is stored for the next
        // request's shopcartId, and the cart data is cached app-wide, where addToCart reads it to
        // count the items already in the cart.
        if (addCartItemsResponse.statusCode == 1000) {
            AppPreferences.setShopCartId(activityContext, addCartItemsResponse.data?.shopCartId)
            GVApplication.setCartData(addCartItemsResponse.data)
            // With goToBuy set, finishAffinity closes the task's activities before the home
            // activity opens on its buy tab. Otherwise the hosting activity closes.
            if (goToBuy == true) {
                ActivityHelper.finishAffinity(activityContext)
                val homeIntent = Intent(activityContext, GVHomeActivity::class.java)
                homeIntent.putExtra("SELECTED_ID", GVHomeActivity.TAB_BUY)
                startActivity(homeIntent)
            } else {
                activityContext.finish()
            }
            // Cart analytics are logged from the same response data after navigation starts.
            EcommerceAnalytics.trackCartData(addCartItemsResponse.data, activityContext)
            activityContext.finish()
        } else {
            // On any other status the header's error message is shown. Nothing is shown when data
            // or header is null.
            addCartItemsResponse.data?.let { data -> data.header?.let { showToast(it.errorMessage) } }
        }
    }

    /**
     * Order matters here: selbeVan must be read before the setup methods run, because they build
     * their adapters from its lists.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        arguments?.let { args ->
            args.getSerializable("ATTRACTION_DATA")?.let {
                // The cast throws if ATTRACTION_DATA holds some other Serializable type. When the
                // key is missing, selbeVan stays null and every list below is built empty.
                selbeVan = it as GVSelbeVan
            }
        }
        arguments?.let { args ->
            goToBuy = args.getBoolean("IS_BUY")
        }
        // Body text, falling back to the generic attraction message.
        val imageGetter = HtmlImageGetter(activityContext, requireView().findViewById<GVTextView>(R.id.attractionBody)!!)
        GVUtils.setHtmlTextEllipsized(
            requireView().findViewById<GVTextView>(R.id.attractionBody)!!,
            selbeVan?.body ?: activityContext.resources.getString(R.string.attraction_message),
            object : GVUtils.LinkClickListener {
                // Only the link type is passed to openLink, and the link string itself is not
                // used.
                override fun onLinkClick(link: String?, type: String?) {
                    GVUtils.openLink(type, activityContext)
                }
            },
            imageGetter
        )
        requireView().findViewById<GVTextView>(R.id.attractionBody)?.showView()

        setupSpecials()
        setupWallet()
        setupOffers()
        setupItemsList()
        trackScreenAnalytics()
        requireView().findViewById<AppCompatImageView>(R.id.chatFab)!!.hideView()
    }

    /**
     * Logs a named screen event, then one item-list view per section. Specials and wallet lists
     * are logged even when empty, while offers are logged only when present. Each item takes
     * fieldSlug as its name when it is set, else name, and a missing amount counts as 0.0.
     */
    private fun trackScreenAnalytics() {
        EcommerceAnalytics.trackNamedEvent("Attraction", activityContext)
        selbeVan?.let { pass ->
            val specials = mutableListOf<GVAnalyticsData>()
            pass.specials?.forEach { attraction ->
                specials.add(GVAnalyticsData().apply {
                    itemId = attraction.id
                    itemName = if (attraction.fieldSlug != null) attraction.fieldSlug else attraction.name
                    itemCategory = "attraction"
                    price = attraction.amount ?: 0.0
                    currency = "AED"
                })
            }
            EcommerceAnalytics.logViewItemListWithName(specials, "Category Screen", "Attractions", activityContext)

            val wallet = mutableListOf<GVAnalyticsData>()
            pass.walletItems?.forEach { attraction ->
                wallet.add(GVAnalyticsData().apply {
                    itemId = attraction.id
                    itemName = if (attraction.fieldSlug != null) attraction.fieldSlug else attraction.name
                    itemCategory = "attraction"
                    price = attraction.amount ?: 0.0
                    currency = "AED"
                })
            }
            EcommerceAnalytics.logViewItemListWithName(wallet, "Multi-Use Points", "Attractions", activityContext)

            if (!pass.offers.isNullOrEmpty()) {
                val list = mutableListOf<GVAnalyticsData>()
                pass.offers?.forEach { attraction ->
                    list.add(GVAnalyticsData().apply {
                        itemId = attraction.id
                        itemName = if (attraction.fieldSlug != null) attraction.fieldSlug else attraction.name
                        itemCategory = "attraction"
                        price = attraction.amount ?: 0.0
                        currency = "AED"
                    })
                }
                EcommerceAnalytics.logViewItemListWithName(list, "Select offers", "Attractions", activityContext)
            }
        }
    }

    private fun setupSpecials() {
        view?.findViewById<RecyclerView>(R.id.specialsRecyclerView)?.addSpacing(GVUtils.getDimenPx(activityContext, R.dimen.margin_small))
        specialsAdapter = AttractionSpecialsAdapter(activityContext, selbeVan?.specials)
        view?.findViewById<RecyclerView>(R.id.specialsRecyclerView)?.adapter = specialsAdapter
        // The adapter hands back its whole current selection, so the assignment replaces the
        // previous one instead of merging with it.
        specialsAdapter?.setOnSpecialClickListener { list ->
            specialsSelectedItems = list
            refreshSelectedItems(); updateTotal()
        }
        // Details taps carry the item's checked state and count, which are forwarded as extras to
        // the details screen.
        specialsAdapter?.setOnDetailsClickListener { attractionData, isChecked, itemCount ->
            fetchAttractionDetails(attractionData, isChecked, itemCount)
        }
        // Premium clicks ignore their arguments and only redraw the whole list, on the UI thread.
        specialsAdapter?.setOnPremiumClickListener { _, _ ->
            activityContext.runOnUiThread {
                specialsAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setupWallet() {
        // The third argument is true when the stored language code equals "ar", ignoring case.
        view?.findViewById<RecyclerView>(R.id.walletRecyclerView)?.addItemDecoration(
            SpacingItemDecoration(GVUtils.getDimenPx(activityContext, R.dimen.margin_medium), 0,
                AppPreferences.getLanguageCode(activityContext).equals("ar", true))
        )
        walletAdapter = WalletAdapter(activityContext, selbeVan?.walletItems)
        view?.findViewById<RecyclerView>(R.id.walletRecyclerView)?.adapter = walletAdapter
        walletAdapter?.setOnWalletClickListener { list ->
            walletSelectedItems = list
            refreshSelectedItems(); updateTotal()
        }
    }

    private fun setupOffers() {
        val pass = selbeVan
        // The offer section is hidden when the pass is null or has no offers, but its adapter is
        // still created below.
        if (pass?.offers.isNullOrEmpty()) view?.findViewById<LinearLayout>(R.id.offerLayout)?.hideView()
        else view?.findViewById<LinearLayout>(R.id.offerLayout)?.showView()

        view?.findViewById<RecyclerView>(R.id.offersRecyclerView)?.addItemDecoration(
            SpacingItemDecoration(GVUtils.getDimenPx(activityContext, R.dimen.margin_medium), 0,
                AppPreferences.getLanguageCode(activityContext).equals("ar", true))
        )
        offersAdapter = OffersAdapter(activityContext, selbeVan?.offers)
        view?.findViewById<RecyclerView>(R.id.offersRecyclerView)?.adapter = offersAdapter
        offersAdapter?.setOnOfferClick { list ->
            offerSelectedItems = list
            refreshSelectedItems(); updateTotal()
        }
    }

    /**
     * This adapter shows the combined selection, and addToCart reads its selection back, so it
     * decides what gets added.
     */
    private fun setupItemsList() {
        view?.findViewById<RecyclerView>(R.id.selectedItemsRecyclerView)?.setupLayoutManager()
        itemsAdapter = AttractionListAdapter(activityContext)
        view?.findViewById<RecyclerView>(R.id.selectedItemsRecyclerView)?.adapter = itemsAdapter
    }

    /**
     * Rebuilds the list from all three fields in a fixed order: wallet, then specials, then
     * offers. For example, one wallet item and two offers give a three-item list with the wallet
     * item first. A fresh ArrayList is passed each time.
     */
    private fun refreshSelectedItems() {
        val items = mutableListOf<GVAttractionData>()
        walletSelectedItems?.let { items.addAll(it) }
        specialsSelectedItems?.let { items.addAll(it) }
        offerSelectedItems?.let { items.addAll(it) }
        itemsAdapter?.setSelectedItems(ArrayList(items))
    }

    /**
     * The attraction id is sent as the media node id. On failure the dialog just closes. On any
     * HTTP response the body, which Retrofit leaves null for error codes, goes to
     * openAttractionDetails.
     */
    private fun fetchAttractionDetails(attractionData: GVAttractionData, isChecked: Boolean, itemCount: Int) {
        val mediaRequest = GVMediaRequest().apply { nodeId = attractionData.id }
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext).getAttractionDeatisl(mediaRequest)
            .enqueue(object : Callback<GVAttractionDetailsResponse> {
                override fun onResponse(call: Call<GVAttractionDetailsResponse>, response: Response<GVAttractionDetailsResponse>) {
                    dismissProgressDialog()
                    openAttractionDetails(response.body(), isChecked, itemCount)
                }
                override fun onFailure(call: Call<GVAttractionDetailsResponse>, t: Throwable) {
                    dismissProgressDialog()
                }
            })
    }

    private fun openAttractionDetails(attractionResponse: GVAttractionDetailsResponse?, isChecked: Boolean, itemCount: Int) {
        // Only status 1000 opens the screen. A null body or any other status is dropped without a
        // message.
        if (attractionResponse?.statusCode == 1000) {
            val intent = Intent(activityContext, GVFullScreenActivity::class.java).apply {
                putExtra("FRAGMENT_ID", 80)
                putExtra("IS_CHECKED", isChecked)
                putExtra("ITEM_COUNT", itemCount)
                putExtra("FRAGMENT_NAME", attractionResponse?.data?.name)
                putExtra("ATTRACTION_DATA", attractionResponse?.data)
                putExtra("IS_BUY", true)
            }
            startActivity(intent)
        }
    }

    @OnClick(R.id.addToCartButton)
    fun addToCart() {
        val cartList = GVApplication.getCartData()
        // Items already in the cached cart count toward the limit, and a missing cached cart
        // counts as zero.
        val itemCount = cartList?.items?.size ?: 0
        val selectedItems = itemsAdapter?.getSelectedItems()
        val selectedCount = selectedItems?.size ?: 0

        cartItems?.clear()
        if (selectedCount > 0) {
            val maxCart = AppConfig.maxCartCount()
            // Example: with 8 items in the cart, 3 selected and a limit of 10, the sum of 11
            // exceeds the limit, so the limit message is shown and no request is sent.
            if ((itemCount + selectedCount) <= maxCart) {
                if (selectedItems != null) {
                    for (attraction in selectedItems) {
                        val cartItem = GVAddCartItemRequest.CartItem().apply {
                            productId = attraction.productId
                            // A zero count still adds one unit. Otherwise quantity prefers the
                            // item's quantity and falls back to count, while the analytics
                            // quantity always uses count. Example: count 2 with a null quantity
                            // gives quantity 2, and count 2 with quantity 5 gives quantity 5 with
                            // an analytics quantity of 2.
                            if (attraction.count == 0) {
                                quantityAnalytics = 1
                                quantity = 1
                            } else {
                                quantity = if (attraction.quantity == null) attraction.count else attraction.quantity!!
                                quantityAnalytics = attraction.count
                            }
                        }
                        cartItems?.add(cartItem)
                    }
                }
                val cartRequest = GVAddCartItemRequest().apply {
                    items                = cartItems
                    shopcartId    = AppPreferences.getShopCartId(activityContext)
                }
                // The reply returns through render as AddToCartState, and the analytics below are
                // logged right after sending, without waiting for success.
                sendIntent(BuyIntent.AddToCartIntent(cartRequest))
                trackAddToCartAnalytics(cartRequest)
            } else {
                var msg = requireActivity().resources.getString(R.string.max_cart_count_reached)
                // The ## token in the message is replaced by the limit.
                msg = msg.replace("##", maxCart.toString(), false)
                showToast(msg, 2)
            }
        } else {
            showToast(requireActivity().resources.getString(R.string.no_item_selected), 2)
        }
        // This click event is logged on every tap, including refused ones.
        AnalyticsLogger.logEvent("AttractionsAddToCartClicked", "SelectedItem", "AttractionsAddToCartClicked")
    }

    /**
     * Gathers the specials, VIP wallet, offers and wallet items of the first pass in the app-wide
     * buy data. For each cart item, it then finds attractions whose products contain that
     * productId, ignoring case, and overwrites the matched product's count and quantityAnalytics
     * with the cart values.
     */
    private fun trackAddToCartAnalytics(cartItems: GVAddCartItemRequest) {
        val analyticsItems = arrayListOf<GVAnalyticsData>()
        val pass = mutableListOf<GVAttractionData>()
        val meta = GVApplication.getBuyItemsData()
        meta?.selbeVan?.let { passes ->
            passes[0].specials?.let { pass.addAll(it) }
            passes[0].vipWallet?.let { pass.addAll(it) }
            passes[0].offers?.let { pass.addAll(it) }
            passes[0].walletItems?.let { pass.addAll(it) }
        }
        cartItems.items?.forEach { cartItem ->
            for (attraction in pass) {
                val product = attraction.products?.firstOrNull { it.productId.equals(cartItem.productId, true) }
                product?.count = cartItem.quantity
                product?.quantityAnalytics = cartItem.quantityAnalytics
                if (analyticsItems.none { item -> item.itemId.equals(product?.productId, true) } && product != null) {
                    analyticsItems.add(GVAnalyticsData().apply {
                        itemId = attraction.id
                        itemName = if (attraction.fieldSlug != null) attraction.fieldSlug else attraction.name
                        itemCategory = "attraction"
                        currency = "AED"
                        quantity = product.quantityAnalytics ?: 1
                        price = attraction.amount ?: 0.0
                        // Missing values default to a quantity of 1 and an amount of 0.0. Example:
                        // quantityAnalytics 3 and amount 25.0 give a total of 75.0.
                        total = (product.quantityAnalytics?.toDouble() ?: 1.0) * (attraction.amount ?: 0.0)
                    })
                }
            }
        }
        // Nothing is logged when no cart item matched a product.
        if (analyticsItems.isNotEmpty()) {
            EcommerceAnalytics.logAddToCart(analyticsItems, "Attractions", activityContext)
        }
    }

    /**
     * Wallet items and specials add each amount once, while offers multiply by count, and missing
     * amounts count as 0.0. Example: a 50.0 wallet item, a 30.0 special and a 20.0 offer with
     * count 2 total 120.0 before formatting.
     */
    private fun updateTotal() {
        var walletTotal = 0.0
        walletSelectedItems?.forEach { walletTotal += it.amount ?: 0.0 }
        var specialsTotal = 0.0
        specialsSelectedItems?.forEach { specialsTotal += it.amount ?: 0.0 }
        var offersTotal = 0.0
        offerSelectedItems?.forEach { offersTotal += (it.amount ?: 0.0) * it.count }
        val formatted = formatPrice(walletTotal + specialsTotal + offersTotal)
        GVUtils.setTextSafely(view?.findViewById<GVTextView>(R.id.totalAmount), formatted)
    }

    override fun onResume() {
        super.onResume()
        // A screen view is logged on every resume, not only on the first display.
        AnalyticsLogger.logScreenView(activityContext, "Attractions")
    }

    @OnClick(R.id.chatButton)
    fun openChat() {
        // Opens the chat page with the localized chat title and the chatbot flag set.
        GVUtils.openWebPage("https://chat2ai.cbots.live/static/standalone/bot.html?bot_key=YOUR_BOT_KEY&launch_flow=YOUR_LAUNCH_FLOW_ID&env=p",
                   activityContext.resources.getString(R.string.chat),
                   activityContext, isChatBot = true)
    }
}
