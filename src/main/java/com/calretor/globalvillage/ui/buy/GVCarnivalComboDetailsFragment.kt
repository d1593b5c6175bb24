/*
 * Shows one combo product from a serialized ComboData argument, lets the user choose a quantity
 * and adds it to the cart, then routes the user onward. setupViews reads the argument and fills
 * the screen. comboAddToCart sends an MVI intent, and render passes the result to handleResponse.
 * A successful add starts a chain: checkRaffleStatus, optionally checkUserStatus, then
 * proceedToUpSell and fetchUpSellTypes. The chain ends on the raffle info, guest, checkout or
 * cross-sell screen. The steps share the cart data that handleResponse stores in GVApplication, so
 * it must be stored before checkRaffleStatus reads it back.
 */
package com.calretor.globalvillage.ui.buy

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import butterknife.OnClick
import com.rd.PageIndicatorView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.ColoredTextAdapter
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest.CartItem
import com.calretor.globalvillage.network.request.cart.GVUpSellCRossSellRequest
import com.calretor.globalvillage.network.request.user.GVUserRequest
import com.calretor.globalvillage.network.request.user.GVUserRequest.UserData
import com.calretor.globalvillage.network.response.buy.GVComboResponse.ComboData
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse.AddToCartData
import com.calretor.globalvillage.network.response.cart.GVUpSellCrossSellResponse
import com.calretor.globalvillage.network.response.raffle.GVUserCheckResponse
import com.calretor.globalvillage.ui.buy.mvi.BuyIntent
import com.calretor.globalvillage.ui.buy.mvi.BuyState
import com.calretor.globalvillage.ui.buy.mvi.GVBuyController
import com.calretor.globalvillage.ui.cart.GVAddGuestActivity
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.ui.cart.GVUpSellCrossSellActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.raffle.GVRaffleUserInfoActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.HtmlImageGetter2
import com.calretor.globalvillage.utils.formatNumber as formatPrice
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisible
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setupRecyclerView
import com.calretor.globalvillage.views.GVTextView
import app.analytics.EcommerceAnalytics
import app.adapters3.OnboardingAdapter
import restrictions.RestrictionAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GVCarnivalComboDetailsFragment :
    GVBaseViewModelFragment<BuyIntent, BuyState, GVBuyController>(GVBuyController::class.java) {

    /**
     * Set in displayComboData to the combo's image list. It feeds the pager indicator count and
     * the bundle that both gallery openers send.
     */
    var selectedImageGallery: List<String>? = null
    /**
     * Quantity for the cart request. It starts at 1, and comboItemMinus never takes it below 1,
     * while comboItemPlus has no upper limit.
     */
    private var itemCount: Int = 1
    /**
     * This is null when the arguments lack a ComboData under "DATA". Every view then receives null
     * text, and the cart item gets a null productId.
     */
    private var comboData: ComboData? = null


    /**
     * Loading shows the progress dialog. An error only dismisses it and shows no message, and an
     * add-to-cart result dismisses it and goes on to handleResponse.
     */
    override fun render(state: BuyState) {
        when (state) {
            is BuyState.LoadingState -> showProgressDialog()
            is BuyState.ErrorState -> dismissProgressDialog()
            is BuyState.AddToCartState -> {
                dismissProgressDialog()
                handleResponse(state.addCartItemsResponse())
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_combo_details
    }


    override fun setupViews(
        view: View,
        savedInstanceState: Bundle?
    ) {

        comboData = arguments?.let {
            // On API 33 and above, the typed getSerializable is used. Older versions use the
            // untyped call with a safe cast, so a value of another type becomes null instead of
            // throwing.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                "DATA", ComboData::class.java
            )  else it.getSerializable(
                "DATA"
            ) as? ComboData
        }
        // Both lists get their layout managers here, before displayComboData attaches their
        // adapters.
        requireView().findViewById<RecyclerView>(R.id.inclusionsList).apply {
            setupRecyclerView()
        }

        requireView().findViewById<RecyclerView>(R.id.exclusionsList).apply {
            setupRecyclerView()
        }
        displayComboData()

        val fab = view.findViewById<AppCompatImageView>(R.id.chatFab)
        fab.hide()

        // The header background is swapped only when a user type is stored in preferences.
        if (AppPreferences.getUserType(activityContext) != null) {
            view.findViewById<LinearLayout>(R.id.headerLayout).background =
                GVUtils.getCompatDrawable(activityContext, R.drawable.circle_header_transparent_moderate)

        }

    }

    public override fun  onViewModelBound() {}



    @OnClick(2131362321)
    public fun openChat() {
        GVUtils.openWebLink(
            "https://chat2ai.cbots.live/static/standalone/bot.html?bot_key=YOUR_BOT_KEY&launch_flow=YOUR_LAUNCH_FLOW&env=p",
            activityContext.resources.getString(R.string.chat),
            activityContext,
            null,
            true
        )
    }

    @OnClick(2131362419)
    public fun close() {
        // If the host activity is the task root, finishing it would leave no screen, so the home
        // activity is started first.
        if (activityContext.isTaskRoot) {
            startActivity(Intent(activityContext, GVHomeActivity::class.java))
        }
        activityContext.finish()
    }

    @OnClick(2131362447)
    public fun comboItemMinus() {
        // Floor of one: with a count of 1, tapping minus changes nothing and the text is not
        // rewritten.
        if (itemCount == 1) {
            return
        }
        itemCount--
        requireView().findViewById<GVTextView>(R.id.comboItemCount).apply {
            GVUtils.setTextSafely(this, itemCount.toString())
        }
    }

    @OnClick(2131362448)
    public fun comboItemPlus() {
        itemCount++
        requireView().findViewById<GVTextView>(R.id.comboItemCount).apply {
            GVUtils.setTextSafely(this, itemCount.toString())
        }
    }

    /**
     * Writes every field of comboData into its view. Missing fields are handed on as null or, for
     * the HTML texts, as empty strings, so nothing here throws on a null combo.
     */
    private fun displayComboData() {
        requireView().findViewById<GVTextView>(R.id.title).apply {
            GVUtils.setTextSafely(this, comboData?.title)
        }

        requireView().findViewById<GVTextView>(R.id.currency).apply {
            GVUtils.setTextSafely(this, activityContext.resources.getString(R.string.aed))
        }


        requireView().findViewById<GVTextView>(R.id.price).apply {
            GVUtils.setTextSafely(this, comboData?.price?.formatPrice())
        }



        // The same formatted price appears both in the header price view and in the combo price
        // view.
        requireView().findViewById<GVTextView>(R.id.comboPrice).apply {
            GVUtils.setTextSafely(this, comboData?.price?.formatPrice())
        }

        requireView().findViewById<GVTextView>(R.id.restrictionTitle).apply {
            GVUtils.setTextSafely(this, comboData?.restrictionTitle)
        }

        requireView().findViewById<GVTextView>(R.id.inclusionsHeading).apply {
            GVUtils.setTextSafely(this, comboData?.inclusionsHeading)
        }

        val context = activityContext

        // This getter is bound to the description view; the terms text gets its own getter.
        val imgGetter = HtmlImageGetter2(context, requireView().findViewById(R.id.description))
        val termsImgGetter = HtmlImageGetter2(context, requireView().findViewById(R.id.termsAndConditions))
        requireView().findViewById<GVTextView>(R.id.description).apply {
            // The body is shown ellipsized, and its links go to openLink. The terms below are
            // shown in full, and their links open in a web view titled with the link title, or
            // with the terms string when the title is null.
            val summaryHtml = comboData?.body ?: ""
            GVUtils.setHtmlTextEllipsized(this, summaryHtml, object : GVUtils.LinkClickListener {
                override fun onLinkClick(title: String?, url: String?) {
                    GVUtils.openLink(url, context)
                }
            }, imgGetter)

        }

        requireView().findViewById<GVTextView>(R.id.termsAndConditions).apply {
            val summaryHtml = comboData?.terms ?: ""
            GVUtils.setHtmlTextWithClicks(this, summaryHtml, object : GVUtils.LinkClickListener {
                override fun onLinkClick(title: String?, url: String?) {
                    GVUtils.openWebLink(url,
                        title ?: context.resources.getString(R.string.terms_and_conditions),
                        context)
                }
            }, termsImgGetter, context)

        }


        requireView().findViewById<RecyclerView>(R.id.exclusionsList).apply {
            // Exclusions and inclusions share the same adapter type and the same green color
            // resource.
            adapter = ColoredTextAdapter(
                activityContext,
                comboData?.exclusions ,
                R.color.green
            )
        }

        requireView().findViewById<RecyclerView>(R.id.inclusionsList).apply {
            adapter = ColoredTextAdapter(
                activityContext,
                comboData?.inclusions,
                R.color.green
            )
        }

        val viewPager = requireView().findViewById<ViewPager2>(R.id.imagePager)

        // Tapping a page opens the gallery at that page's index.
        viewPager.adapter = OnboardingAdapter(comboData?.images, ImageView.ScaleType.CENTER_CROP) { view, pos ->
            openGallery(pos)
        }

        selectedImageGallery = comboData?.images

        requireView().findViewById<ViewPager2>(R.id.imagePager).apply {
            // Only onPageSelected does any work. It moves the indicator to the new page so that
            // the indicator follows swipes.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    requireView().findViewById<PageIndicatorView>(R.id.pageIndicator).selection = position
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

            })
        }

        // The dot count equals the image count, which is 0 when the combo has no images.
        requireView().findViewById<PageIndicatorView>(R.id.pageIndicator).count = selectedImageGallery?.size ?: 0
        GVUtils.applyRtlRotation(context, requireView().findViewById<PageIndicatorView>(R.id.pageIndicator))

        requireView().findViewById<LinearLayout>(R.id.viewGallery).apply {
            setVisible(selectedImageGallery?.size ?: 0 > 1)
        }

        requireView().findViewById<RecyclerView>(R.id.restrictionList)?.let {
            it.setupRecyclerView()
        }
        requireView().findViewById<RecyclerView>(R.id.restrictionList)?.let {
            // The restriction list gets its layout manager in the call just above, before its
            // adapter is attached here.
            it.adapter = RestrictionAdapter(activityContext, comboData?.restriction)
        }

        requireView().findViewById<GVTextView>(R.id.perPerson).apply {
            GVUtils.setTextSafely(this, activityContext.resources.getString(R.string.per_person))
        }

        // The gallery link is visible only with more than one image. For example, 1 image hides it
        // and 3 images show it.
        requireView().findViewById<LinearLayout>(R.id.viewGallery).apply {
            setVisible((comboData?.images?.size ?: 0) > 1)
        }
    }

    @OnClick(2131362438)
    public fun comboAddToCart() {
        // The cart request always holds exactly one item: the first product of the combo, with the
        // chosen quantity. An empty product list gives a null productId.
        val items: ArrayList<CartItem> = ArrayList()
        val item = CartItem()
        item.productId = comboData?.product?.getOrNull(0)?.productId
        item.quantity = itemCount
        items.add(item)

        val request = GVAddCartItemRequest()
        request.items = items
        // The stored shop cart id goes with the request, and handleResponse replaces it with the
        // id the server returns.
        request.shopcartId = AppPreferences.getShopCartId(requireActivity())
        sendIntent(BuyIntent.AddToCartIntent(request))
    }

    private fun handleResponse(addToCartResponse: GVAddToCartResponse) {
        // Any status other than 1000 is an error. The header's error message is preferred over the
        // top-level message, and the flow stops with the user left on this screen.
        if (addToCartResponse.statusCode != 1000) {
            val header = addToCartResponse.data?.header
            if(header != null) {
                showToast(header.errorMessage, 2)
            } else {
                showToast(addToCartResponse.message, 2)
            }
            return
        }
        // The order matters: the cart data must be in GVApplication before checkRaffleStatus reads
        // it back on the next step.
        AppPreferences.setShopCartId(activityContext, addToCartResponse.data?.shopCartId)
        GVApplication.setAddToCartData(addToCartResponse.data)
        EcommerceAnalytics.trackCartData(addToCartResponse.data, activityContext)
        showToast(addToCartResponse.message)
        checkRaffleStatus()

    }

    private fun checkRaffleStatus() {
        val mAddToCartData: AddToCartData? = GVApplication.getAddToCartData()
        val raffleData = mAddToCartData?.raffle
        // Missing cart data, missing raffle data or an isRaffle value other than 1 all skip the
        // raffle and go straight to the upsell step.
        if(mAddToCartData == null || raffleData == null || raffleData.isRaffle() != 1) {
            proceedToUpSell()
            return
        }
        // Only an explicit true requires the profile check, while false or null go straight to
        // upsell.
        if (raffleData?.completeProfileRequired == true) {
            // The raffle needs a completed profile first, unless the user's is already complete
            checkUserStatus()

        } else {
            proceedToUpSell()
        }
    }

    /**
     * Signed-out users go straight to raffle user info, while signed-in users are checked
     * remotely. A failure opens raffle user info, and an empty body only dismisses the dialog and
     * leaves the user on this screen.
     */
    private fun checkUserStatus() {
        val authData = AppPreferences.getUserData(activityContext)
        if(authData != null) {

            val request = GVUserRequest()
            val userData = UserData()
            userData.setUid(authData.uid)
            request.setData(userData)


            showProgressDialog()
            val apiServices = GVAPIRetrofitClient.createApiServices(activityContext)
            val call = apiServices.userCheck(request)
            call.enqueue(object : Callback<GVUserCheckResponse?> {
                override fun onResponse(
                    call: Call<GVUserCheckResponse?>,
                    response: Response<GVUserCheckResponse?>
                ) {
                    dismissProgressDialog()
                    // The dialog is dismissed first in every case. The isAdded check then stops a
                    // late callback from touching a fragment that is no longer attached.
                    if (!isAdded) return
                    if (response.body() != null) {
                        val userCheckResponse = response.body()
                        handleUserCheckResponse(userCheckResponse)
                    }
                }

                override fun onFailure(call: Call<GVUserCheckResponse?>, t: Throwable) {
                    dismissProgressDialog()
                    if (isAdded) openRaffleUserInfo()
                }
            })

        } else {
            openRaffleUserInfo()
        }


    }

    /**
     * Finishes the host activity, so going back from raffle info does not return to this combo
     * screen.
     */
    private fun openRaffleUserInfo() {
        startActivity(
            Intent(
                activityContext,
                GVRaffleUserInfoActivity::class.java
            )
        )
        activityContext.finish()
    }

    private fun proceedToUpSell() {
        // Users without stored auth data are sent to guest entry and the host is finished.
        // Signed-in users continue to the upsell query.
        val authData = AppPreferences.getUserData(activityContext)
        if(authData != null) {
            fetchUpSellTypes()
        } else {
            val intent = Intent(
                activity,
                GVAddGuestActivity::class.java
            )
            startActivity(intent)
            activityContext.finish()
        }

    }

    private fun fetchUpSellTypes() {
        val request = GVUpSellCRossSellRequest()
        // The query is keyed by the shop cart id that handleResponse just saved, so it covers the
        // cart that now holds this combo.
        request.setShopcartId(AppPreferences.getShopCartId(activityContext))
        request.setPlatform("Android")
        showProgressDialog()
        val apiServices = GVAPIRetrofitClient.createApiServices(activityContext)
        val call = apiServices.getUpSellCrossSell(request)
        call.enqueue(object : Callback<GVUpSellCrossSellResponse?> {
            override fun onResponse(
                call: Call<GVUpSellCrossSellResponse?>,
                response: Response<GVUpSellCrossSellResponse?>
            ) {
                dismissProgressDialog()
                if (!isAdded) return
                handleUpSellResponse(response.body())
            }

            override fun onFailure(
                call: Call<GVUpSellCrossSellResponse?>,
                t: Throwable
            ) {
                // A network failure skips cross-sell and opens checkout directly. On this path and
                // on both success paths, the host activity is not finished.
                dismissProgressDialog()
                if (!isAdded) return
                startActivity(Intent(activityContext, GVCheckoutDetailsActivity::class.java))
            }
        })
    }

    private fun handleUpSellResponse(response: GVUpSellCrossSellResponse?) {
        // A null body or a status other than 1000 does nothing more. The dialog is already
        // dismissed, so the user stays here.
        if (response != null && response.statusCode == 1000) {
            val moreActionData = response.data
            // Null data or an empty or null suggestion list go to checkout. Otherwise, the whole
            // response data is passed to the cross-sell screen under "UP_SELL_CROSS_SELL".
            if (moreActionData?.suggestions.isNullOrEmpty()) {
                val intent = Intent(
                    activityContext,
                    GVCheckoutDetailsActivity::class.java
                )
                startActivity(intent)

            } else {
                // Open Cross Sell Screen
                val intent = Intent(
                    activityContext,
                    GVUpSellCrossSellActivity::class.java
                )
                intent.putExtra("UP_SELL_CROSS_SELL", response.data)
                startActivity(intent)
            }
        }
    }

    private fun handleUserCheckResponse(response: GVUserCheckResponse?) {
        if (response == null) return
        // A status other than 1000 is ignored without any message. With 1000, only an isFilled
        // value of 1 continues to upsell, and anything else, including null data, opens raffle
        // info.
        if (response.statusCode == 1000) {
            // Status Code 1000 means Success
            val mResponseData = response.data
            if (mResponseData?.isFilled() == 1) {
                fetchUpSellTypes()
            } else {
                openRaffleUserInfo()
            }
        }
    }


    @OnClick(2131364944)
    public fun openGallery() {
        val bundle = Bundle()
        // Sends the full image list without a position, so the gallery opens at its default page.
        bundle.putSerializable("DATA", selectedImageGallery as ArrayList<String>)
        // 42 opens the image gallery container
        GVUtils.openFragmentContainer(
            42,
            getString(R.string.text_image_gallery), activityContext, bundle
        )
    }

    private fun openGallery(pos: Int) {
        val bundle = Bundle()
        // toMutableList copies the list into a new ArrayList, which the bundle stores together
        // with the tapped page index under "POSITION".
        bundle.putSerializable("DATA", selectedImageGallery?.toMutableList() as ArrayList<String>)
        bundle.putInt("POSITION", pos)
        GVUtils.openFragmentContainer(
            42,
            getString(R.string.text_image_gallery),
            activityContext, bundle
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
