/*
 * Shows one attraction's details and lets the user pick a ticket count, optionally at the premium
 * price, before adding it to the shop cart. Fragment arguments are read once in setupViews, and
 * bindAttractionData then fills the views. The premium checkbox, the plus and minus handlers and
 * updatePremiumChecked all recompute the same three things from itemCount and the current price
 * tier: the product whose amount string equals the total, the total shown, and the enabled state
 * of the counter buttons. addToCart sends an AddToCartIntent through the controller, and render
 * later hands the response to onAddCartItemsResponse, which stores the cart and closes the screen.
 */
package com.calretor.globalvillage.ui.attraction

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import butterknife.OnClick

import com.rd.PageIndicatorView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.ColoredTextAdapter
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVAnalyticsData
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.ui.buy.mvi.BuyIntent
import com.calretor.globalvillage.ui.buy.mvi.BuyState
import com.calretor.globalvillage.ui.buy.mvi.GVBuyController
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.HtmlImageGetter2
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setupLinearLayout
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.utils.setVisibleOrGone as showIf
import com.calretor.globalvillage.views.GVCheckBox
import com.calretor.globalvillage.views.GVTextView

import app.analytics.EcommerceAnalytics
import app.analytics2.AnalyticsLogger
import compat.ActivityHelper
import restrictions.RestrictionAdapter
import app.adapters3.OnboardingAdapter

/**
 * MVI screen driven by BuyIntent and BuyState, with its controller resolved from the
 * GVBuyController class passed to the base fragment.
 */
class GVAttractionDetailsFragment : GVBaseViewModelFragment<
        BuyIntent,
        BuyState,
        GVBuyController>(GVBuyController::class.java) {

    /**
     * Source of every label, price and product list on the screen; it stays null if the argument
     * is missing or of another type, and each read is null-safe.
     */
    var attractionData: GVAttractionData? = null
    /**
     * Number of tickets chosen; it is never negative, because cartMinus returns early at zero.
     */
    var itemCount:Int = 0
    /**
     * Product whose amount string equals itemCount times the unit price; it is null when no
     * product matches, and addToCart then sends a null productId.
     */
    var selectedProduct : GVAttractionData.Product? = null
    /**
     * Pages for the image pager, filled once in bindAttractionData from images, or from the single
     * image when that list is null or empty.
     */
    val attractionImages = ArrayList<String?>()
    var isPremiumChecked : Boolean = false
    var goToBuy:Boolean? = false

    override fun getLayoutResId(): Int = R.layout.fragment_attraction_details


    /**
     * Reads the arguments before binding, so the first render already sees the passed count and
     * premium state.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // A safe cast, so an argument of the wrong type leaves attractionData null instead of
            // throwing.
            attractionData = it.getSerializable("ATTRACTION_DATA") as? GVAttractionData
            isPremiumChecked = it.getBoolean("IS_CHECKED")
            goToBuy = it.getBoolean("IS_BUY")
            itemCount = it.getInt("ITEM_COUNT")
        }

        bindAttractionData()

        // Any stored user type, whatever its value, switches the header to the transparent
        // circular background.
        if(AppPreferences.getUserType(activityContext) != null){
            requireView().findViewById<LinearLayout>(R.id.linear_layout_attraction).background = GVUtils.getCompatDrawable(activityContext, R.drawable.circle_header_transparent_moderate)
        }
    }


    /**
     * Runs once per view creation; calling it again would append to attractionImages and register
     * a second page callback.
     */
    private fun bindAttractionData() {
        requireView().findViewById<RecyclerView>(R.id.inclusionsList).setupLinearLayout()
        requireView().findViewById<RecyclerView>(R.id.exclusionsList).setupLinearLayout()
        requireView().findViewById<RecyclerView>(R.id.blockedItems)?.setupLinearLayout()
        // A null or empty images list still yields one page, which may hold a null entry when
        // image is null too.
        if(attractionData?.images.isNullOrEmpty()) attractionImages.add(attractionData?.image) else attractionImages.addAll(attractionData?.images ?: java.util.ArrayList())

        GVUtils.setTextSafely(requireView().findViewById(
            R.id.textview_title),attractionData?.name)

        // The points label takes showsDetails first, then "<points> points per person", and is
        // hidden when both are null.
        if(attractionData?.showsDetails != null){
            GVUtils.setTextSafely(requireView().findViewById(
                R.id.attractionPoints),
                attractionData?.showsDetails
            )
        }else if (attractionData?.pointsPerPerson != null) {
            GVUtils.setTextSafely(requireView().findViewById(
                R.id.attractionPoints),
                "${attractionData?.pointsPerPerson} ${activityContext.resources
                    .getString(R.string.points_per_person)}")
        }else{
            requireView().findViewById<GVTextView>(R.id.attractionPoints)?.hide()
        }

        var imgGetter =
            HtmlImageGetter2(
                activityContext, requireView().findViewById<GVTextView>(
                    R.id.description
                )
            )
        GVUtils.setHtmlTextEllipsized(
            requireView().findViewById<GVTextView>(R.id.description),
            attractionData?.body ?: "",
            AttractionLinkClickListener(),
            imgGetter
        )
        // Each page tap opens the full gallery at the tapped index.
        requireView().findViewById<ViewPager2>(R.id.viewpager_images).adapter =
            (OnboardingAdapter(
                attractionImages, ImageView.ScaleType.CENTER_CROP) { _, position ->
                openImageGallery(position)
            })
        requireView().findViewById<ViewPager2>(R.id.viewpager_images)
            .registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Keeps the dot indicator in step with the pager when the user swipes.
                override fun onPageSelected(position: Int) {
                    requireView().findViewById<PageIndicatorView>(R.id.dotsIndicator)
                        .setSelection(position)
                }
            })
        // The dot count comes from images only, so with the single-image fallback the pager has
        // one page and the indicator has zero dots.
        requireView().findViewById<PageIndicatorView>(R.id.dotsIndicator)
            .setCount(attractionData?.images?.size ?: 0)

        GVUtils.applyRtlRotation(
            activityContext,
            requireView().findViewById<PageIndicatorView>(R.id.dotsIndicator)
        )

        // The gallery link is shown only when more than one image exists; for example two images
        // show it and one image hides it.
        requireView().findViewById<LinearLayout>(R.id.viewGallery).showIf((attractionData?.images?.size ?: 0) > 1 )

        // Minus starts disabled; updatePremiumChecked below sets it again from itemCount.
        setViewEnabled(requireView().findViewById(R.id.attractionCartItemMinus), false)

        requireView().findViewById<RecyclerView>(R.id.blockedItems)?.let {
            it.adapter = RestrictionAdapter(
                activityContext,
                attractionData?.restriction
            )
        }
        requireView().findViewById<RecyclerView>(R.id.exclusionsList).adapter =
            ColoredTextAdapter(
                activityContext,
                attractionData?.exclusion,
                R.color.green
            )
        requireView().findViewById<RecyclerView>(R.id.inclusionsList).adapter =
            ColoredTextAdapter(
                activityContext,
                attractionData?.inclusion,
                R.color.green
            )

        // Each list and its label are shown only when the matching list is non-null and non-empty.
        requireView().findViewById<RecyclerView>(R.id.blockedItems).showIf(!attractionData?.restriction.isNullOrEmpty())
        requireView().findViewById<GVTextView>(R.id.blockedItemsLabel).showIf(!attractionData?.restriction.isNullOrEmpty())
        requireView().findViewById<GVTextView>(R.id.exclusionsListLabel).showIf(!attractionData?.exclusion.isNullOrEmpty())
        requireView().findViewById<RecyclerView>(R.id.exclusionsList).showIf(!attractionData?.exclusion.isNullOrEmpty())
        requireView().findViewById<GVTextView>(R.id.inclusionsListLabel).showIf(!attractionData?.inclusion.isNullOrEmpty())
        requireView().findViewById<RecyclerView>(R.id.inclusionsList).showIf(!attractionData?.inclusion.isNullOrEmpty())

        requireView().findViewById<GVCheckBox>(R.id.premiumProductCheckBox).showIf(attractionData?.hasPremiumProducts ?: false)

        // Called before the listener is attached, so setting the initial checked state does not
        // run onPremiumToggled.
        updatePremiumChecked(isPremiumChecked)

        requireView().findViewById<GVCheckBox>(R.id.premiumProductCheckBox)?.setOnCheckedChangeListener { buttonView, isChecked ->
            onPremiumToggled(buttonView,isChecked)
        }

        GVUtils.setTextSafely(requireView().findViewById<GVCheckBox>(R.id.premiumProductCheckBox)
            ,attractionData?.premiumCheckboxTitle?.trim())

    }

    /**
     * Sets the checkbox, the count, the product title, the points label, the matched product, the
     * total and the counter buttons from the given tier and the current itemCount.
     */
    fun updatePremiumChecked(isChecked: Boolean){

        requireView().findViewById<GVCheckBox>(R.id.premiumProductCheckBox)?.isChecked = isChecked

        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.textview_number),itemCount.toString())

        // toInt truncates the amount, so 49.9 becomes 49 and a total of three tickets shows 147.
        var amount = attractionData?.amount?.toInt() ?: 0
        var products = attractionData?.products
        if(isChecked){
            products = attractionData?.premiumProducts
            amount = attractionData?.premiumAmount?.toInt() ?: 0
        }

        if(isChecked){
            GVUtils.setTextSafely(requireView().findViewById(
                R.id.textview_product_title),attractionData?.premium_product_title?.trim())
        }else{
            GVUtils.setTextSafely(requireView().findViewById(
                R.id.textview_product_title),attractionData?.name)
        }
        if (isChecked) {
            if(attractionData?.showsDetails != null){
                GVUtils.setTextSafely(requireView().findViewById(
                    R.id.attractionPoints),attractionData?.showsDetails
                )
            }else{
                if(attractionData?.premium_points != null){
                    requireView().findViewById<GVTextView>(R.id.attractionPoints)?.show()
                    GVUtils.setTextSafely(requireView().findViewById(R.id.attractionPoints), attractionData?.premium_points + " " + activityContext.resources
                        .getString(R.string.points_per_person))
                }else{
                    if (attractionData?.pointsPerPerson != null) {
                        requireView().findViewById<GVTextView>(R.id.attractionPoints)?.show()
                        GVUtils.setTextSafely(requireView().findViewById(R.id.attractionPoints),
                            "${attractionData?.pointsPerPerson} ${activityContext.resources
                                .getString(R.string.points_per_person)}"
                        )
                    }else{
                        requireView().findViewById<GVTextView>(R.id.attractionPoints)?.hide()
                    }
                }
            }

            // Matches by string equality with the computed total; for itemCount 2 and amount 50
            // the product whose amount is exactly "100" is chosen, and "100.0" would not match.
            selectedProduct = products?.find { it.amount.equals((itemCount * amount).toString(),true) }

            GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.textview_amount),(itemCount * amount).toString())
        }
        else {
            selectedProduct = products?.find { it.amount.equals((itemCount * amount).toString(),true) }

            GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.textview_amount),(itemCount * amount).toString())
        }

        // At zero only minus is disabled; plus is set again by the limit check right after.
        if (itemCount == 0){
            setViewEnabled(requireView().findViewById(R.id.attractionCartItemMinus), false)
        }
        else {
            setViewEnabled(requireView().findViewById(R.id.attractionCartItemMinus), true)
            setViewEnabled(requireView().findViewById(R.id.attractionCartItemPlus),true)
        }
        // Plus is disabled once the count equals the remaining quantity for this product, with a
        // quantityMax of 10 when none is given; equality is tested, not greater-or-equal.
        if(itemCount ==GVUtils.getRemainingQuantity( attractionData?.quantityMax ?: 10,attractionData?.productId)){
            setViewEnabled(requireView().findViewById(R.id.attractionCartItemPlus), false)
        }else{
            setViewEnabled(requireView().findViewById(R.id.attractionCartItemPlus), true)
        }
    }

    /**
     * Checkbox listener; unlike updatePremiumChecked it records the choice on attractionData,
     * which the plus and minus handlers read to choose the price tier.
     */
    private fun onPremiumToggled(buttonView: CompoundButton, isChecked: Boolean) {

        attractionData?.isCheckBoxEnabled = isChecked

        var amount = attractionData?.amount?.toInt() ?: 0
        var products = attractionData?.products
        if(attractionData?.isCheckBoxEnabled == true){
            products = attractionData?.premiumProducts
            amount = attractionData?.premiumAmount?.toInt() ?: 0
        }

        if(attractionData?.isCheckBoxEnabled == true){
            GVUtils.setTextSafely(requireView().findViewById(
                R.id.textview_product_title),attractionData?.premium_product_title?.trim())
        }else{
            GVUtils.setTextSafely(requireView().findViewById(
                R.id.textview_product_title),attractionData?.name)
        }

        // showsDetails overrides both point values whatever the tier; premium falls back from
        // premium_points to pointsPerPerson, then hides the label.
        if(attractionData?.showsDetails != null){
            GVUtils.setTextSafely(requireView().findViewById(
                R.id.attractionPoints),
                attractionData?.showsDetails
            )
        }else if (attractionData?.isCheckBoxEnabled == true) {
            if(attractionData?.premium_points != null){

                requireView().findViewById<GVTextView>(R.id.attractionPoints)?.show()
                GVUtils.setTextSafely(requireView().findViewById(R.id.attractionPoints),attractionData?.premium_points + " " + activityContext.resources
                    .getString(R.string.points_per_person))

            }else{
                if (attractionData?.pointsPerPerson != null) {

                    requireView().findViewById<GVTextView>(R.id.attractionPoints)?.show()
                    GVUtils.setTextSafely(requireView().findViewById(R.id.attractionPoints),
                        "${attractionData?.pointsPerPerson} ${activityContext.resources
                            .getString(R.string.points_per_person)}"
                    )

                }else{

                    requireView().findViewById<GVTextView>(R.id.attractionPoints)?.hide()
                }
            }
        }else{
            if (attractionData?.pointsPerPerson != null) {

                requireView().findViewById<GVTextView>(R.id.attractionPoints)?.show()
                GVUtils.setTextSafely(requireView().findViewById(R.id.attractionPoints),
                    "${attractionData?.pointsPerPerson} ${activityContext.resources
                        .getString(R.string.points_per_person)}"
                )

            }else{

                requireView().findViewById<GVTextView>(R.id.attractionPoints)?.hide()
            }
        }

        // Keeps itemCount and only reprices; for example, 3 tickets at a premium amount of 80 look
        // for a product priced "240".
        selectedProduct = products?.find { it.amount.equals((itemCount * amount).toString(),true) }

        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.textview_amount),(itemCount * amount).toString())
    }

    /**
     * Sends the full images list when it is non-null, otherwise the pager list without nulls; the
     * copy into an ArrayList makes it storable with putSerializable.
     */
    private fun openImageGallery(position: Int) {
        val bundle = Bundle()
        bundle.putSerializable("DATA", ArrayList(attractionData?.images ?: attractionImages.filterNotNull()))
        bundle.putInt("POSITION", position)

        GVUtils.openFragmentScreen(
            42,
            getString(R.string.text_image_gallery),
            activityContext,
            bundle,
            false
        )
    }

    /**
     * Disabled controls are shown at 30% opacity and enabled ones at full opacity; a null view is
     * ignored.
     */
    private fun setViewEnabled(ref: View?, state: Boolean) {
        ref?.isEnabled = state
        if (state)
            ref?.alpha = 1F
        else
            ref?.alpha = 0.3F
    }

    override fun onViewModelReady() {
    }

    /**
     * LoadingState shows the progress dialog and every other state dismisses it; only
     * AddToCartState acts on data.
     */
    override fun render(state: BuyState) {
        when (state) {
            is BuyState.LoadingState -> showProgressDialog()
            is BuyState.ErrorState -> dismissProgressDialog()
            is BuyState.AddToCartState -> {
                dismissProgressDialog()
                onAddCartItemsResponse(state.response)
            }
        }
    }

    private fun onAddCartItemsResponse(it: GVAddToCartResponse) {
        // Only a status code of 1000 counts as success; any other code shows the header's error
        // message, if one is present.
        if (1000 == it.statusCode) {
            // The cart id is saved so the next addToCart request targets the same cart.
            AppPreferences.setShopCartId(activityContext, it.data?.shopCartId)
            GVApplication.setShopCart(it.data)
            // With IS_BUY set, the task's activities are cleared and home opens on the buy tab;
            // otherwise the host activity finishes.
            if(goToBuy == true){
                ActivityHelper.finishAffinity(activityContext)
                val i = Intent(activityContext, GVHomeActivity::class.java)
                i.putExtra("SELECTED_ID", GVHomeActivity.TAB_BUY)
                startActivity(i)
            }else{
                activityContext.finish()
            }
            EcommerceAnalytics.trackCartData(it.data, activityContext)
            activityContext.finish()
        } else {
            it.data?.header?.let {
                showToast(it.errorMessage)
            }
        }
    }

    /**
     * Adds at most one cart line per tap, and only when the count is above zero and the cart has
     * room.
     */
    @OnClick(R.id.textview_add_to_cart)
    fun addToCart() {

        val cartItemList = java.util.ArrayList<GVAddCartItemRequest.CartItem>()
        // The cart size counts lines already held by the app, and a missing cart counts as zero.
        val cartCount = GVApplication.getShopCart()?.items?.size ?: 0
        // The attraction is added as a single cart line, whatever the selected quantity
        val lineCount = if (itemCount > 0) 1 else 0
        if (lineCount > 0) {

            // With a maximum of 20 lines and 20 already in the cart, 1 <= 0 fails and the toast
            // shows 20 in place of "##".
            if (lineCount <= AppConfig.getMaxCartCount() - cartCount) {
                val cartItem = GVAddCartItemRequest.CartItem()
                cartItem.productId = selectedProduct?.productId
                cartItem.quantity = 1
                // The real ticket count is carried separately, and trackAddToCartAnalytics reports
                // it as the quantity.
                cartItem.quantityAnalytics = itemCount
                cartItemList.add(cartItem)
                val addToCartRequest = GVAddCartItemRequest()
                addToCartRequest.items = cartItemList
                addToCartRequest.shopcartId = AppPreferences.getShopCartId(activityContext)
                // The request runs through the controller, and the reply comes back through
                // render; analytics are logged at once, before that reply.
                sendIntent(
                    BuyIntent.AddToCartIntent(
                        addToCartRequest
                    )
                )
                trackAddToCartAnalytics(addToCartRequest)
            } else {
                showToast(
                    requireActivity().resources
                        .getString(R.string.max_cart_count_reached)
                        .replace("##", AppConfig.getMaxCartCount().toString()),
                    2
                )
            }
        } else {
            showToast(
                requireActivity().resources.getString(R.string.no_item_selected),
                2
            )
        }



        // Logged on every tap, including those rejected for an empty selection or a full cart.
        AnalyticsLogger.logEvent(
            "AttractionsAddToCartClicked",
            "SelectedItem",
            "AttractionsAddToCartClicked"
        )

    }

    /**
     * Lowers the count by one and reprices it; at zero the tap does nothing.
     */
    @OnClick(R.id.imageview_minus)
    fun cartMinus() {
        if (itemCount == 0)
            return

        itemCount--

        var amount = attractionData?.amount?.toInt() ?: 0
        var products = attractionData?.products
        if(attractionData?.isCheckBoxEnabled == true){
            products = attractionData?.premiumProducts
            amount = attractionData?.premiumAmount?.toInt() ?: 0
        }

        // The price tier follows isCheckBoxEnabled, so it reflects the checkbox only after
        // onPremiumToggled has run.
        selectedProduct = products?.find { it.amount.equals((itemCount * amount).toString(),true) }

        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.textview_number),itemCount.toString())
        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.textview_amount),(itemCount * amount).toString())


        // Plus is always enabled again here, because one step down always leaves room under the
        // limit.
        if (itemCount == 0) {
            setViewEnabled(requireView().findViewById(R.id.attractionCartItemMinus), false)
            setViewEnabled(requireView().findViewById(R.id.attractionCartItemPlus), true)
        }
        else {
            setViewEnabled(requireView().findViewById(R.id.attractionCartItemMinus), true)
            setViewEnabled(requireView().findViewById(R.id.attractionCartItemPlus), true)
        }


    }

    /**
     * Has no bound check of its own; the count stops at the remaining quantity only because the
     * plus control is disabled there.
     */
    @OnClick(R.id.imageview_plus)
    fun cartPlus() {
        itemCount++

        var amount = attractionData?.amount?.toInt() ?: 0
        var products = attractionData?.products
        if(attractionData?.isCheckBoxEnabled == true){
            products = attractionData?.premiumProducts
            amount = attractionData?.premiumAmount?.toInt() ?: 0
        }
        // The same string match as in the other handlers; a total with no matching product sets
        // selectedProduct to null.
        selectedProduct = products?.find { it.amount.equals((itemCount * amount).toString(),true) }

        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.textview_number),itemCount.toString())
        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.textview_amount),(itemCount * amount).toString())


        // Minus is re-enabled in both branches, because the count is now at least 1.
        if(itemCount ==GVUtils.getRemainingQuantity( attractionData?.quantityMax ?: 10,attractionData?.productId)){
            setViewEnabled(requireView().findViewById(R.id.attractionCartItemPlus), false)
            setViewEnabled(requireView().findViewById(R.id.attractionCartItemMinus), true)
        }else{
            setViewEnabled(requireView().findViewById(R.id.attractionCartItemPlus), true)
            setViewEnabled(requireView().findViewById(R.id.attractionCartItemMinus), true)
        }

    }

    /**
     * Finishes the host activity without touching the cart.
     */
    @OnClick(R.id.imageview_close)
    fun closeView() {
        activityContext.finish()
    }

    /**
     * Builds one analytics record per requested product found in the app's cached buy data, then
     * logs them together when there is at least one.
     */
    private fun trackAddToCartAnalytics(addToCartRequest: GVAddCartItemRequest) {
        val eCommerceList = ArrayList<GVAnalyticsData>()
        val addedProductIds = ArrayList<String?>()
        val categoriesList = ArrayList<GVAttractionData>()

        val selbeVan = GVApplication.getBuyItemsData()

        // Only the first selbeVan entry and its four lists are searched.
        if (selbeVan != null) {
            // Only the first selbeVan entry and its four lists are searched.
            selbeVan.selbeVan?.takeIf { it.isNotEmpty() }?.let {
                it[0].specials?.let { categoriesList.addAll(it) }
                it[0].vipWallet?.let { categoriesList.addAll(it) }
                it[0].offers?.let { categoriesList.addAll(it) }
                it[0].walletItems?.let { categoriesList.addAll(it) }

            }
        }

        // Every request item is checked against every category; a product with no match in any
        // category produces no record.
        addToCartRequest.items?.let { it1 ->
            for (item in it1) {
                for (category in categoriesList) {
                    val product = category.products?.find { product ->
                        product.productId.equals(
                            item.productId,
                            true
                        )
                    }
                    // These writes go to product objects held in the shared buy data, so other
                    // screens reading that data see the new count.
                    product?.count = item.quantity
                    product?.quantityAnalytics = item.quantityAnalytics
                    // The id list keeps a product found in more than one category from being
                    // reported twice; ids are compared ignoring case.
                    val isNotAdded = addedProductIds.none { id ->
                        id.equals(product?.productId, true)
                    }

                    if (isNotAdded && product != null) {
                        val analyticsData = GVAnalyticsData()
                        // fieldSlug is preferred as the reported name, with name as the fallback.
                        val itemName = category.fieldSlug ?: category.name
                        analyticsData.itemId = category.id
                        analyticsData.itemName = itemName
                        analyticsData.itemCategory = "attraction"
                        analyticsData.currency = "AED"
                        analyticsData.quantity = product.quantityAnalytics ?: 1
                        // Price and total use the category's amount, not the product's; for
                        // example 3 tickets at 50.0 report a total of 150.0.
                        analyticsData.price = category.amount ?: 0.0
                        analyticsData.total =
                            (product.quantityAnalytics ?: 1).toDouble() * (category.amount ?: 0.0)

                        eCommerceList.add(analyticsData)
                        addedProductIds.add(product.productId)
                    }
                }
            }
        }

        // Nothing is sent when no product was matched.
        if (eCommerceList.isNotEmpty()) {
            EcommerceAnalytics.logAddToCart(
                eCommerceList,
                "Attractions",
                activityContext
            )
        }
    }

    class AttractionLinkClickListener : GVUtils.OnLinkClickListener{
        override fun onLinkClick(url: String?, text: String?) {
        }
    }
}
