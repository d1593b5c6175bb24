/*
 * Builds a purchase screen where the user fills a cart from five sources: a typed top-up amount,
 * wallet point packs, upgrade items, combo selections and a counted normal-slider product. The
 * cart is then posted to the add-top-up API, and the flow moves on to a raffle, guest, upsell or
 * checkout screen. Attraction data is loaded once from initViews, and onAttractionLoaded hands its
 * groups to one builder per section. Each section's selection callback writes one of four nullable
 * selection lists, then calls updateTotalAmount and updateCartList together so the total and the
 * cart list reflect the same state. For signed-in users the media list is fetched next and
 * filtered into selbeVanList, from which selectedCard is picked. selectedCard switches between
 * regular and VIP wallet packs and input limits.
 */
package com.calretor.globalvillage.ui.attraction

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.vipcard.AttractionListAdapter
import adapters.InventorySpinnerAdapter
import app.vipcard.WalletAdapter
import butterknife.OnClick
import com.google.android.material.imageview.ShapeableImageView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.attraction.AttractionUpgradeAdapter
import com.calretor.globalvillage.adapters.attraction.ComboPagerAdapter
import com.calretor.globalvillage.adapters.attraction.NormalProductAdapter
import com.calretor.globalvillage.adapters.attraction.GVGroupComboAdapter
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.model.GVSelbeVan
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.request.cart.GVUpSellCRossSellRequest
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.response.attaction.GVAttractionResponse
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.network.response.cart.GVUpSellCrossSellResponse
import com.calretor.globalvillage.network.response.media.GVAddMediaResponse
import com.calretor.globalvillage.network.response.user.GVInventoryResponse
import com.calretor.globalvillage.network.response.user.GVValidateMediaResponse
import com.calretor.globalvillage.ui.cart.GVAddGuestActivity
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.ui.cart.GVUpSellCrossSellActivity
import com.calretor.globalvillage.ui.raffle.GVRaffleUserInfoActivity
import com.calretor.globalvillage.ui.selbevan.GVSelectCardFragment
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.HtmlImageGetter2
import com.calretor.globalvillage.utils.MinMaxInputFilter
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.SpacingItemDecoration
import com.calretor.globalvillage.utils.formatNumber as formatAmount
import com.calretor.globalvillage.utils.setFlexboxLayout as grid
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.setHorizontalLayoutManager as horizontal
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.makeExpandable
import com.calretor.globalvillage.utils.addAfterTextChangedListener as onTextChanged
import com.calretor.globalvillage.utils.setRecyclerPadding as setPadding
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.utils.setVerticalLayoutManager as vertical
import com.calretor.globalvillage.views.GVTextView
import com.calretor.globalvillage.views.GVSelbeVanAddNewCardBottomSheet
import net.cachapa.expandablelayout.ExpandableLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GVAttractionTopUpFragment : GVBaseFragment() {

    /**
     * Payload of the last successful attraction response. The custom top-up product, the regular
     * and VIP wallet lists and updateSelectedCard all read from it later.
     */
    private var attractionData: GVAttractionResponse.AttractionData? = null
    /**
     * Filled from the "ATTRACTION_DATA" argument when that argument is present.
     */
    private var selbeVan: GVSelbeVan? = null

    /**
     * Kept so updateSelectedCard can swap the shown packs between the wallet and vipWallet lists
     * after a card is chosen.
     */
    private var walletAdapter: WalletAdapter? = null

    /**
     * Normal-slider product currently previewed. It starts as the first attraction of that group
     * and is replaced when another one is tapped. Its amount and products list drive
     * updateNormalSelection.
     */
    private var normalSelectedProduct: GVAttractionData? = null

    /**
     * Latest selection reported by AttractionUpgradeAdapter; it stays null until the first click.
     */
    private var upgradeSelectedItems: ArrayList<GVAttractionData>? = null

    /**
     * Latest selection reported by WalletAdapter. Each pack in it becomes one cart item with
     * quantity 1.
     */
    private var walletSelectedItems: ArrayList<GVAttractionData>? = null

    /**
     * Set by GVGroupComboAdapter in grid mode, or by a pager page in single-group mode. It is
     * reset to null when a page reports a count of zero.
     */
    private var comboSelectedItems: ArrayList<GVAttractionData>? = null

    /**
     * Rebuilt on every counter change by updateNormalSelection. It holds at most one entry: the
     * product whose amount equals count times unit price.
     */
    private var normalSelectedItems: ArrayList<GVAttractionData>? = null

    /**
     * Shows the merged cart preview that updateCartList builds; it is created in
     * setupWalletRecycler before any data loads.
     */
    private var expandCartAdapter: AttractionListAdapter? = null

    /**
     * Assigned only in the single-combo-group branch of setComboProducts. While it is null,
     * buildComboCartItems uses comboSelectedItems instead of asking the current pager page.
     */
    private var ripleyComboAdapter: ComboPagerAdapter? = null

    /**
     * Server-provided texts and top-up limits, taken from attractionData in onAttractionLoaded.
     */
    private var contentDynamic: GVAttractionResponse.ContentDynamic? = null

    /**
     * Card whose actualmediacode is sent with a signed-in user's top-up. It comes from the
     * "SELECTED_MEDIA" argument, the card picker, a newly added card, or setInventory's default
     * choice.
     */
    private var selectedCard: GVInventoryResponse.InventoryData? = null

    /**
     * Cards from the media list that passed the filter in setInventory; the picker sheet and the
     * spinner use this list.
     */
    private var selbeVanList: List<GVInventoryResponse.InventoryData>? = null

    /**
     * Inflated layout for this screen, supplied to the base fragment.
     */
    override fun getLayoutResId(): Int
        = R.layout.aatraction_wonder

    /**
     * Reads both serializable arguments, gives the lists their layout managers and wires the
     * top-up field before starting the attraction request. The lists get adapters only after the
     * response arrives.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {

        arguments?.let {
            val pass = when {
                // On API 33 and above the typed getSerializable overload is used. Older versions
                // use the untyped call with a safe cast, so a value of another type becomes null.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    it.getSerializable(
                        "SELECTED_MEDIA",
                        GVInventoryResponse.InventoryData::class.java
                    )
                else -> {
                    @Suppress("DEPRECATION")
                    it.getSerializable("SELECTED_MEDIA")
                            as? GVInventoryResponse.InventoryData
                }
            }

            // The field is overwritten only when the argument exists, so a missing key leaves
            // selectedCard null for setInventory to fill.
            if (pass != null) selectedCard = pass
        }

        arguments?.let {
            val pass = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    it.getSerializable(
                        "ATTRACTION_DATA",
                        GVSelbeVan::class.java
                    )
                else -> {
                    @Suppress("DEPRECATION")
                    it.getSerializable("ATTRACTION_DATA")
                            as? GVSelbeVan
                }
            }

            // Same pattern as above: a missing or mistyped "ATTRACTION_DATA" leaves selbeVan
            // untouched.
            if (pass != null) selbeVan = pass
        }

        requireView().findViewById<RecyclerView>(R.id.premiumRcv)?.vertical()
        requireView().findViewById<RecyclerView>(R.id.normalItemRcv)?.horizontal()
        requireView().findViewById<RecyclerView>(R.id.attractionCombo)?.grid()
        // The padding helper gets an RTL flag that is true when the stored language code equals
        // "ar", ignoring case.
        requireView().findViewById<RecyclerView>(R.id.normalItemRcv)?.setPadding(GVUtils.getDimenPx(activityContext, R.dimen.margin_normal), 0, AppPreferences.getLanguageCode(activityContext).equals("ar", true))

        // The wallet and combo selection handlers hide the cursor; focusing or tapping the field
        // shows it again.
        requireView().findViewById<AppCompatEditText?>(R.id.topUpAmount)?.setOnFocusChangeListener { _, show ->
            if (show) {
                requireView().findViewById<AppCompatEditText>(R.id.topUpAmount).isCursorVisible = true
            }}
        requireView().findViewById<AppCompatEditText?>(R.id.topUpAmount)?.setOnClickListener {
            requireView().findViewById<AppCompatEditText>(R.id.topUpAmount).isCursorVisible = true
        }
        // Every edit of the typed amount rebuilds the cart preview and the total, because both
        // include the typed amount scaled by 1.05.
        requireView().findViewById<AppCompatEditText?>(R.id.topUpAmount)?.onTextChanged {
            updateCartList()
            updateTotalAmount()
        }

        // The cart adapter must exist before any selection arrives, since updateCartList only
        // fills expandCartAdapter if it is non-null.
        setupWalletRecycler()

        loadAttractions()
    }

    /**
     * Despite its name, sets up the expanded cart list: a flexbox layout and a fresh
     * AttractionListAdapter stored in expandCartAdapter.
     */
    private fun setupWalletRecycler() {
        requireView().findViewById<RecyclerView>(R.id.expandCartlist)?.grid()
        expandCartAdapter = AttractionListAdapter(activityContext)
        requireView().findViewById<RecyclerView>(R.id.expandCartlist)?.adapter = expandCartAdapter
    }

    private fun loadAttractions() {
        // The dialog is dismissed in both callbacks, so it never outlives the request.
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext).attractionData.enqueue(object :
            Callback<GVAttractionResponse> {
            override fun onResponse(call: Call<GVAttractionResponse>, response: Response<GVAttractionResponse>) {
                dismissProgressDialog()
                // The response can arrive after the view is destroyed; the layout lookups that
                // follow would fail without this check.
                if (view == null) return
                onAttractionLoaded(response.body())
            }

            // On failure nothing is retried and no section is built; main_layout is shown only on
            // success.
            override fun onFailure(call: Call<GVAttractionResponse>, error: Throwable) {
                dismissProgressDialog()
            }
        })
    }

    /**
     * Acts only when statusCode parses to 1000; any other code or a null body leaves the screen as
     * it is.
     */
    private fun onAttractionLoaded(response: GVAttractionResponse?) {

        if (response?.statusCode?.toInt() == 1000) {

            attractionData = response.data

            contentDynamic = attractionData?.contentDynamic

            // contentDynamic must be assigned first, because bindDynamicContent returns early when
            // it is null.
            bindDynamicContent()

            // All four builders receive the same group list, and each one filters it by its own
            // groupType value.
            setComboProducts(response.data?.group)
            setMultiUsePoints(response.data?.wallet)
            setPremiumProducts(response.data?.group)
            setNormalProduct(response.data?.group)

            var iswonderPass = false

            // A stored user means signed in, so the card list is fetched. iswonderPass only
            // records whether that fetch started.
            if (AppPreferences.getUserData(activityContext) != null) {
                loadMediaList(response.data)
                iswonderPass = true
            }

            // Guests see the card label in orange with a plus icon; setInventory applies the same
            // look when a signed-in user has no usable card.
            if (!iswonderPass) {
                requireView().findViewById<AppCompatTextView>(R.id.textCard).setTextColor(GVUtils.getCompatColor(activityContext, R.color.orange))
                requireView().findViewById<AppCompatImageView>(R.id.expand).setImageResource(R.drawable.ic_add_plus)
            }

            // The scroll content and title are revealed only after a successful load.
            requireView().findViewById<NestedScrollView>(R.id.main_layout)?.show()
            requireView().findViewById<LinearLayout>(R.id.wonderTitle)?.show()
        }
    }

    /**
     * Writes server texts into the headers and sets the top-up limit. It returns early when
     * contentDynamic is null, leaving the layout's own texts and any existing filter.
     */
    fun bindDynamicContent() {

        val content = contentDynamic ?: return

        // Buy new selbevan title
        GVUtils.setTextSafely(
            requireView().findViewById(R.id.buyNewSelbevan),
            content.buyANewSelbevan
        )

        // Falls back to the bundled string when the server sends no description.
        content.embarkOnAnEnchanting?.let {
            GVUtils.setTextSafely(requireView().findViewById<AppCompatTextView?>(R.id.wonderDesc), it)
        } ?: run {
            GVUtils.setTextSafely(requireView().findViewById<AppCompatTextView?>(R.id.wonderDesc), activityContext.resources.getString(R.string.embark_on_an_enchanting))
        }

        // Multiuse
        GVUtils.setTextSafely(
            requireView().findViewById(R.id.multiuseTitle),
            content.buyMultiuse
        )

        // Top-up
        GVUtils.setTextSafely(
            requireView().findViewById(R.id.topupTitle),
            content.topupYourPoints
        )

        // Discover
        GVUtils.setTextSafely(
            requireView().findViewById(R.id.discoverTv),
            content.discoverAWorld
        )

        // Buy individual
        GVUtils.setTextSafely(
            requireView().findViewById(R.id.buyAttractionTitle),
            content.buyIndividualAttraction
        )

        // Max input points text
        val maxPoints = activityContext.resources.getString(R.string.between_points_only).replace("#", content.maxInputPoints.toString())

        GVUtils.setTextSafely(requireView().findViewById(R.id.wonderDesc5), maxPoints)

        // Update edit text filter
        val topUpAmount = requireView().findViewById<AppCompatEditText>(R.id.topUpAmount)
        // Limits the typed value to the range 0 to maxInputPoints, or 0 to 0 when it is missing.
        // updateSelectedCard replaces this filter when the chosen card changes.
        topUpAmount.filters = arrayOf(MinMaxInputFilter(0, contentDynamic?.maxInputPoints ?: 0))
    }

    /**
     * Picks one of two layouts. With more than one combo group, a grid uses GVGroupComboAdapter.
     * Otherwise the grid is hidden and a ViewPager2 holds one page per attraction of the first
     * combo group.
     */
    private fun setComboProducts(group: List<GVAttractionResponse.AttractionGroup>?) {

        val comboGroups = group?.filter { it.groupType.equals("combo", true) } as ArrayList<GVAttractionResponse.AttractionGroup>?

        if ((comboGroups?.size ?: 0) > 1) {
            requireView().findViewById<RecyclerView>(R.id.attractionCombo)?.show()

            // In grid mode the adapter reports the whole selection, which replaces
            // comboSelectedItems before the total and list refresh.
            requireView().findViewById<RecyclerView>(R.id.attractionCombo)?.adapter = GVGroupComboAdapter(activityContext, comboGroups, activityContext.supportFragmentManager, activityContext.lifecycle,
            onSelectionChanged = { selected ->
                    comboSelectedItems = selected
                    updateTotalAmount()
                    updateCartList()
                }
            )

        } else {
            requireView().findViewById<RecyclerView>(R.id.attractionCombo)?.hide()

            requireView().findViewById<ViewPager2>(R.id.comboPager)?.show()
            requireView().findViewById<LinearLayout>(R.id.comboArrowLayout)?.show()

            val comboFragments = mutableListOf<GVAttractionPagerFragment>()

            // ---------------- SINGLE COMBO GROUP ----------------
            val comboGroup = group?.firstOrNull {
                it.groupType.equals("combo", true)
            }

            GVUtils.setTextSafely(requireView().findViewById(R.id.comboTitle), comboGroup?.title)

            comboGroup?.attractions?.forEach { attraction ->
                val fragment = GVAttractionPagerFragment()
                // Each page gets its attraction, the whole group and the group's combinations, so
                // it can build its own selection and cart items.
                fragment.setAttraction(attraction)
                fragment.setGroup(comboGroup)
                fragment.setCombinations(comboGroup.combinations)

                // Choosing on a page hides the top-up cursor, stores that page's selection and
                // refreshes. It then resets every other page so only the current page holds a
                // selection.
                fragment.setOnSelected { selected ->
                    requireView().findViewById<AppCompatEditText?>(R.id.topUpAmount)?.isCursorVisible = false
                    comboSelectedItems = selected
                    updateTotalAmount()
                    updateCartList()
                    pauseInactiveFragments()
                }

                // Clearing a page also resets the others, keeping at most one page with state.
                fragment.setOnCleared {
                    pauseInactiveFragments()
                }

                // A total of zero drops the combo selection so it no longer counts toward the
                // total or the cart.
                fragment.setOnCountChanged { total ->

                    if (total == 0) {
                        comboSelectedItems = null
                    }

                    updateTotalAmount()
                    updateCartList()
                }

                comboFragments.add(fragment)
            }

            // Indicator
            GVUtils.setTextSafely(requireView().findViewById<AppCompatTextView?>(R.id.slashOfTv), "1 ${activityContext.resources.getString(R.string.of)} ${comboFragments.size}")

            // Pages are hosted by this fragment's child fragment manager and tied to its view's
            // lifecycle.
            ripleyComboAdapter = ComboPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, comboFragments)

            requireView().findViewById<ViewPager2?>(R.id.comboPager)?.adapter = ripleyComboAdapter

            // Keeps the indicator 1-based; for example, selecting position 2 of four pages shows
            // "3 of 4".
            requireView().findViewById<ViewPager2?>(R.id.comboPager)?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    GVUtils.setTextSafely(requireView().findViewById<AppCompatTextView?>(R.id.slashOfTv), "${position + 1} ${activityContext.resources.getString(R.string.of)} ${comboFragments.size}")
                }
            })
        }
    }

    /**
     * Advances one page and stops on the last one; with 3 pages and current index 2, nothing
     * happens.
     */
    @OnClick(R.id.comboNext)
    fun comboPagerNext() {
        val currentItem = requireView().findViewById<ViewPager2>(R.id.comboPager).currentItem
        val count = requireView().findViewById<ViewPager2>(R.id.comboPager).adapter?.itemCount ?: 0

        if (currentItem == count - 1) return

        requireView().findViewById<ViewPager2>(R.id.comboPager).currentItem = requireView().findViewById<ViewPager2>(R.id.comboPager).currentItem + 1
    }

    /**
     * Steps back one page and does nothing on page 0.
     */
    @OnClick(R.id.comboPrev)
    fun comboPagerPrev() {
        if (requireView().findViewById<ViewPager2>(R.id.comboPager).currentItem == 0) return

        requireView().findViewById<ViewPager2>(R.id.comboPager).currentItem = requireView().findViewById<ViewPager2>(R.id.comboPager).currentItem - 1
    }

    /**
     * Builds the wallet pack list with RTL-aware spacing. A pack selection hides the top-up
     * cursor, replaces walletSelectedItems and refreshes the cart and total.
     */
    private fun setMultiUsePoints(wallet: List<GVAttractionData>?) {

        requireView().findViewById<RecyclerView>(R.id.walletRcv)?.let { rv ->
            rv.addItemDecoration(
                SpacingItemDecoration(
                    margin = GVUtils.getDimenPx(activityContext, R.dimen.margin_medium),
                    initialPadding = GVUtils.getDimenPx(activityContext, R.dimen.margin_medium),
                    isRtl = AppPreferences.getLanguageCode(activityContext).equals("ar", true)
                )
            )
        }

        walletAdapter = WalletAdapter(activityContext, wallet)
        // The non-null assertion throws if walletRcv is absent from the layout.
        requireView().findViewById<RecyclerView>(R.id.walletRcv)!!.adapter = walletAdapter

        walletAdapter?.setOnWalletClickListener { selected ->
            requireView().findViewById<AppCompatEditText?>(R.id.topUpAmount)?.isCursorVisible = false
            walletSelectedItems = selected
            updateCartList()
            updateTotalAmount()
        }

        // Index of the first pack flagged isBestDeal 1. It is -1 when there is none, and also -1
        // when wallet is null.
        val bestIndex = wallet?.indexOfFirst { it.isBestDeal?.toInt() == 1 } ?: -1

        // Index 0 is already in view, so only a later best deal is scrolled to. The scroll is
        // posted so it runs after the list has laid out.
        if (bestIndex > 0) {
            requireView().findViewById<RecyclerView>(R.id.walletRcv)?.post {
                requireView().findViewById<RecyclerView>(R.id.walletRcv).smoothScrollToPosition(bestIndex)
            }
        }
    }

    /**
     * Flattens the attractions of every "upgrade" group into one list. Groups with null
     * attractions add nothing. The adapter also gets the groups themselves.
     */
    private fun setPremiumProducts(groups: List<GVAttractionResponse.AttractionGroup>?) {
        val premiumGroups = groups?.filter { it.groupType.equals("upgrade", true) } as ArrayList<GVAttractionResponse.AttractionGroup>?

        val premiumItems = ArrayList<GVAttractionData>()

        premiumGroups?.forEach { group -> premiumItems.addAll(group.attractions ?: arrayListOf()) }

        requireView().findViewById<RecyclerView>(R.id.premiumRcv)?.adapter =
            AttractionUpgradeAdapter(
                activityContext = activityContext,
                premiumProductList = premiumItems,
                upgradeGroup = premiumGroups,
                onItemClick = { selected ->
                    upgradeSelectedItems = selected
                    updateTotalAmount()
                    updateCartList()
                }
            )
    }

    /**
     * Uses only the first "normal_slider" group. Without one, the title and item layouts are
     * hidden and nothing else is set up.
     */
    fun setNormalProduct(group: List<GVAttractionResponse.AttractionGroup>?) {

        val normalGroup = group?.firstOrNull {
            it.groupType.equals("normal_slider", true)
        }

        if (normalGroup == null) {
            requireView().findViewById<View>(R.id.normalTitleLy)?.hide()
            requireView().findViewById<View>(R.id.noramlItemLyt)?.hide()
            return
        }

        // ---------------- INIT ARROW STATES ----------------
        setViewEnabled(requireView().findViewById<AppCompatImageView>(R.id.normalMainItemMinus), false)
        setViewEnabled(requireView().findViewById<AppCompatImageView>(R.id.normalMainItemPlus), true)

        // ---------------- INIT SELECTED PRODUCT ----------------
        normalSelectedProduct = normalGroup.attractions?.getOrNull(0)

        // ---------------- TITLE ----------------
        GVUtils.setTextSafely(requireView().findViewById<AppCompatTextView?>(R.id.giftTitle), normalGroup.title)

        // ---------------- ADAPTER ----------------
        requireView().findViewById<RecyclerView>(R.id.normalItemRcv)?.adapter =
            NormalProductAdapter(
                ctx      = activityContext,
                products = normalGroup.attractions) { selected ->

                normalSelectedProduct = selected
                // Switching product resets the counter display to "0" and the arrows to their
                // initial states. It then refreshes the preview, total, cart and details, in that
                // order.
                normalSelectedItems?.clear()
                setViewEnabled(requireView().findViewById<AppCompatImageView>(R.id.normalMainItemMinus), false)
                setViewEnabled(requireView().findViewById<AppCompatImageView>(R.id.normalMainItemPlus), true)
                GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.normalMainItemCount), "0")
                bindNormalProductInfo()
                updateTotalAmount()
                updateCartList()
                showNormalProductDetails()
            }

        // ---------------- UPGRADE SECTION ----------------
        if (normalGroup.upgradeProductLabel.isNullOrBlank()) {
            requireView().findViewById<LinearLayout>(R.id.upgradeSection)?.hide()
        } else {
            requireView().findViewById<LinearLayout>(R.id.upgradeSection)?.show()

            GVUtils.setTextSafely(requireView().findViewById(R.id.upgradeLabel), normalGroup.upgradeProductLabel)

            requireView().findViewById<AppCompatImageView>(R.id.upgradeIcon)?.loadImage(activityContext, normalGroup.upgradeProductIcon)
        }

        bindNormalProductInfo()

        showNormalProductDetails()
    }

    /**
     * Shows the compact preview with the selected product's name and formatted amount; it is
     * called after every selection or count change.
     */
    fun showNormalProductDetails() {

        requireView().findViewById<LinearLayout>(R.id.normalProductCompoLayout)?.show()

        // ---------------- TITLE ----------------
        GVUtils.setTextSafely(requireView().findViewById(R.id.previewItemType), normalSelectedProduct?.name)

        // ---------------- AMOUNT ----------------
        GVUtils.setTextSafely(
            requireView().findViewById(R.id.previewItemPrice),
            normalSelectedProduct?.amount?.formatAmount()
        )
    }

    /**
     * Fills the detail card from normalSelectedProduct: first image, name, formatted price and
     * HTML body. The body is ellipsized and made expandable.
     */
    private fun bindNormalProductInfo() {

        val image = normalSelectedProduct?.images?.getOrNull(0)

        requireView().findViewById<ShapeableImageView>(R.id.previewImg)?.apply {
            loadImage(activityContext, image)
        }

        // Title
        GVUtils.setTextSafely(
            requireView().findViewById(R.id.productTitle),
            normalSelectedProduct?.name
        )

        // Price
        GVUtils.setTextSafely(requireView().findViewById(R.id.productPrice),
            normalSelectedProduct?.amount?.formatAmount()
        )

        // Description
        val linkClickHandler = HtmlImageGetter2(activityContext
            ,
            requireView().findViewById(R.id.normalMainItemDescription)
        )

        // A null body is rendered as an empty string. Links go to the details fragment's click
        // listener, and images load through HtmlImageGetter2.
        GVUtils.setHtmlTextEllipsized(
            requireView().findViewById(R.id.normalMainItemDescription),
            normalSelectedProduct?.body ?: "",
            onLinkClick = GVAttractionDetailsFragment.AttractionLinkClickListener(),
            imageGetter = linkClickHandler
        )

        // Expand / collapse
        requireView().findViewById<AppCompatTextView?>(R.id.normalMainItemDescription)?.makeExpandable()
    }

    /**
     * Enables or disables the view and dims a disabled one to 30% opacity; a null view is ignored.
     */
    fun setViewEnabled(itemView: View?, isEnabled: Boolean) {

        itemView?.isEnabled = isEnabled

        itemView?.alpha = if (isEnabled) 1f else 0.3f
    }

    /**
     * Reads the shown count and compares count + 1 with the remaining quantity from
     * GVUtils.getRemainingQuantity. That call gets quantityMax, or 10 when missing, plus the
     * productId.
     */
    @OnClick(R.id.normalItemPlus)
    fun normaItemPlus() {

        val current = GVUtils.getViewText(requireView().findViewById<GVTextView>(R.id.normalMainItemCount))?.toInt() ?: 0

        val newValue = current + 1

        // Example: with 3 remaining and 2 shown, the new value 3 equals the limit. It is displayed
        // and plus is disabled.
        val firstValue = newValue == GVUtils.getRemainingQuantity(normalSelectedProduct?.quantityMax ?: 10, normalSelectedProduct?.productId)

        if (firstValue) {
            GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.normalMainItemCount), newValue.toString())

            setViewEnabled(requireView().findViewById<AppCompatImageView>(R.id.normalMainItemPlus), false)

        } else {
            // Below the limit, the new count is shown, plus stays enabled and minus is enabled for
            // any positive count. At or above the limit, only plus is disabled and the count is
            // unchanged.
            if ((newValue < GVUtils.getRemainingQuantity(normalSelectedProduct?.quantityMax ?: 10, normalSelectedProduct?.productId))) {

                GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.normalMainItemCount), newValue.toString())

                setViewEnabled(requireView().findViewById<AppCompatImageView>(R.id.normalMainItemPlus), true)

                setViewEnabled(requireView().findViewById<AppCompatImageView>(R.id.normalMainItemMinus), newValue > 0)

            } else {
                setViewEnabled(requireView().findViewById<AppCompatImageView>(R.id.normalMainItemPlus), false)
            }
        }

        updateNormalSelection()
    }

    /**
     * Decrements the shown count without a lower bound here; the minus view is disabled once the
     * count reaches 0. Example: 1 becomes 0, minus is disabled and plus is re-enabled.
     */
    @OnClick(R.id.normalItemMinus)
    fun normalItemMinus() {

        var current = GVUtils.getViewText(requireView().findViewById<GVTextView>(R.id.normalMainItemCount))?.toInt() ?: 0

        current--

        setViewEnabled(requireView().findViewById<AppCompatImageView>(R.id.normalMainItemPlus), true)

        setViewEnabled(requireView().findViewById<AppCompatImageView>(R.id.normalMainItemMinus), current > 0)

        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.normalMainItemCount), current.toString())

        updateNormalSelection()
    }

    /**
     * Turns the counter into at most one cart entry. The unit amount, truncated to an Int, is
     * multiplied by the count, and normalSelectedProduct.products is searched for an entry whose
     * amount string equals that total, ignoring case.
     */
    private fun updateNormalSelection() {

        normalSelectedItems = arrayListOf()

        val count = GVUtils.getViewText(requireView().findViewById<GVTextView>(R.id.normalMainItemCount))?.toInt() ?: 0

        val price = normalSelectedProduct?.amount?.toInt() ?: 0

        val amount = count * price

        // Example: a unit amount of 25 with count 3 gives 75, which matches a product whose amount
        // is "75". If none matches, the list stays empty and the normal section adds nothing.
        val product = normalSelectedProduct?.products?.firstOrNull { it.amount.equals(amount.toString(), true) }

        if (product != null) {
            // The entry carries the matched product's id and amount with quantity 1; the count is
            // kept separately for display.
            normalSelectedItems?.add(
                GVAttractionData().apply {
                    quantity  = 1
                    productId = product.productId
                    this.amount    = product.amount?.toDoubleOrNull()
                    name      = normalSelectedProduct?.name
                    this.count     = count
                }
            )
        }

        updateTotalAmount()
        updateCartList()
        showNormalProductDetails()
    }

    /**
     * Total = typed amount × 1.05, plus the summed amounts of the wallet, upgrade, combo and
     * normal lists. Blank or non-numeric text counts as 0, as do null amounts. Example: typing 100
     * gives 105; adding a 50 pack gives 155.
     */
    fun updateTotalAmount() {
        val topUpAmount = (GVUtils.getViewText(requireView().findViewById<AppCompatEditText>(R.id.topUpAmount)) ?: "0.0").toDoubleOrNull() ?: 0.0
        val serviceCharges = topUpAmount * 1.05
        val walletAmount = walletSelectedItems?.sumOf { it.amount ?: 0.0 } ?: 0.0
        val premiumAmount = upgradeSelectedItems?.sumOf { it.amount ?: 0.0 } ?: 0.0
        val comboAmount = comboSelectedItems?.sumOf { it.amount ?: 0.0 } ?: 0.0
        val normalAmount = normalSelectedItems?.sumOf { it.amount ?: 0.0 } ?: 0.0

        val formatted = (premiumAmount + comboAmount + normalAmount + walletAmount + serviceCharges).formatAmount()

        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.amountCart), formatted)
        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.amountCartLy), formatted)
    }

    /**
     * Builds the cart preview. A custom line for the typed amount comes first, when text is
     * present and custom data exists, named after the first custom entry. The wallet, upgrade,
     * combo and normal selections follow in that order.
     */
    fun updateCartList() {
        val items = ArrayList<GVAttractionData>()

        val topUpAmount = GVUtils.getViewText(requireView().findViewById<AppCompatEditText>(R.id.topUpAmount))
        if (!topUpAmount.isNullOrBlank()) {
            attractionData?.custom?.let { customList ->
                val amountData = GVAttractionData().apply {
                    name = customList[0].name
                    // Uses the same 1.05 scaling as updateTotalAmount, so the preview line matches
                    // the total's top-up share.
                    amount = (topUpAmount.toDoubleOrNull() ?: 0.0) * 1.05
                    isCustom = true
                }
                items.add(amountData)
            }
        }

        walletSelectedItems?.let { items.addAll(it) }
        upgradeSelectedItems?.let { items.addAll(it) }
        comboSelectedItems?.let { items.addAll(it) }
        normalSelectedItems?.let { items.addAll(it) }

        expandCartAdapter?.setItems(items)
        // The preview block is hidden when nothing is selected and nothing is typed.
        if (items.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.expandCartLayout).hide()
        } else {
            requireView().findViewById<LinearLayout>(R.id.expandCartLayout).show()
        }
    }

    /**
     * In grid mode, every combo selection becomes an item with quantity 1. In pager mode, only the
     * current page's cart items are used, and an empty list is returned when that page gives none.
     */
    private fun buildComboCartItems(): ArrayList<GVAddCartItemRequest.CartItem> {
        val comboItems = ArrayList<GVAddCartItemRequest.CartItem>()

        if (ripleyComboAdapter == null) {
            comboSelectedItems?.forEach { attraction ->
                comboItems.add(
                    GVAddCartItemRequest.CartItem().apply {
                        productId = attraction.productId
                        quantity = 1
                    }
                )
            }
            return comboItems
        }

        // Other pages were reset by pauseInactiveFragments, so the current page is the only one
        // that can hold a selection.
        val fragment = ripleyComboAdapter!!.getFragment(requireView().findViewById<ViewPager2>(R.id.comboPager).currentItem)

        fragment?.getCartItems()?.let { return it }

        return arrayListOf()
    }

    /**
     * One cart item with quantity 1 per selected wallet pack.
     */
    private fun buildWalletCartItems(): ArrayList<GVAddCartItemRequest.CartItem> {
        val walletItems = ArrayList<GVAddCartItemRequest.CartItem>()
        walletSelectedItems?.forEach { attraction ->
            walletItems.add(
                GVAddCartItemRequest.CartItem().apply {
                    productId = attraction.productId
                    quantity = 1
                }
            )
        }
        return walletItems
    }

    /**
     * One cart item with quantity 1 per selected upgrade.
     */
    private fun buildUpgradeCartItems(): ArrayList<GVAddCartItemRequest.CartItem> {
        val upgradeItems = ArrayList<GVAddCartItemRequest.CartItem>()
        upgradeSelectedItems?.forEach { attraction ->
            upgradeItems.add(
                GVAddCartItemRequest.CartItem().apply {
                    productId = attraction.productId
                    quantity = 1
                }
            )
        }
        return upgradeItems
    }

    /**
     * Always quantity 1: the count is expressed by which product updateNormalSelection matched,
     * not by the quantity field.
     */
    private fun buildNormalCartItems(): ArrayList<GVAddCartItemRequest.CartItem> {
        val normalItems = ArrayList<GVAddCartItemRequest.CartItem>()
        normalSelectedItems?.forEach { attraction ->
            normalItems.add(
                GVAddCartItemRequest.CartItem().apply {
                    productId = attraction.productId
                    quantity = 1
                }
            )
        }
        return normalItems
    }

    /**
     * Collects items from combos, wallet, upgrades and the normal product, then adds the typed
     * top-up as one custom item. It checks the cart-size limit and the card, then posts the
     * request.
     */
    @OnClick(R.id.proceedToPay)
    fun proceedToCheckout() {

        val comboItems = buildComboCartItems()
        val cartList = ArrayList<GVAddCartItemRequest.CartItem>()

        cartList.addAll(comboItems)
        cartList.addAll(buildWalletCartItems())
        cartList.addAll(buildUpgradeCartItems())
        cartList.addAll(buildNormalCartItems())
        // ---------------- ATTRACTION AMOUNT ----------------

        val activeAttractionAmount = GVUtils.getViewText(requireView().findViewById<AppCompatEditText>(R.id.topUpAmount))

        if (!activeAttractionAmount.isNullOrBlank()) {
            val attractionData = attractionData

            val customGroup = attractionData?.custom
            if (customGroup != null) {
                // The typed text is parsed as an Int and broken into place values by
                // GVUtils.splitIntoPlaceValues; zero parts are dropped.
                val enteredAmount = (GVUtils.getViewText(requireView().findViewById<AppCompatEditText>(R.id.topUpAmount)) ?: "0").toInt()

                val breakdown = GVUtils.splitIntoPlaceValues(enteredAmount).filter { it != 0 }

                val options = customGroup[0].options
                val matchedOptions = arrayListOf<GVAttractionResponse.Option>()

                // Each part must equal some option amount of the first custom entry. For example,
                // if 350 splits into 300 and 50, both amounts must exist among the options.
                breakdown.forEach { digit ->
                    val match = options?.firstOrNull { it.amount == digit }
                    if (match != null) matchedOptions.add(match)
                }

                // If any part lacks a matching option, the user is told to pick another amount,
                // the screen scrolls to the field, and nothing is sent.
                if (breakdown.size != matchedOptions.size) {
                    showToast(activityContext.resources.getString(R.string.select_another_amount))
                    scrollToTopUpAmount()
                    return
                }

                val attractionQty = GVAddCartItemRequest.CartItem().apply {
                    quantity = 1
                    productId = customGroup[0].productId
                    // The custom item lists the optionId of each matched option, in the order of
                    // the parts.
                    optionIds = arrayListOf<String>().apply {
                        matchedOptions.forEach { add(it.optionId) }
                    }
                }

                cartList.add(attractionQty)
            }
        }

        /* ---------------- EMPTY CHECK ---------------- */
        if (cartList.isEmpty()) {
            val moneyAmount = GVUtils.getViewText(requireView().findViewById<AppCompatEditText>(R.id.topUpAmount))

            if (moneyAmount.isNullOrBlank()) return
        }

        val cart = GVApplication.getCartData()
        val currentCount = cart?.items?.size ?: 0
        // Free slots = configured maximum minus items already in the stored cart. Example: a
        // maximum of 10 with 7 present allows 3; four new items show the limit message with "##"
        // replaced by 10.
        val allowedCount = AppConfig.getMaxCartCount - currentCount

        if (cartList.size <= allowedCount) {

            val request = GVAddCartItemRequest().apply {
                items = cartList

                // Signed-in users must have a selected card. The return inside apply leaves
                // proceedToCheckout, so no request is sent without one. Guests use whatever text
                // the card label shows.
                if (AppPreferences.getUserData(activityContext) != null) {
                    val card = selectedCard
                    if (card != null) {
                        mediaCode = card.actualmediacode
                    } else {
                        showToast(activityContext.resources.getString(R.string.select_top_up_card))
                        return
                    }
                } else {
                    GVUtils.getViewText(requireView().findViewById<AppCompatTextView>(R.id.textCard))?.let { mediaCode = it }
                }

                shopcartId = AppPreferences.getShopCartId(activityContext)
            }

            getCart(request)

        } else {

            val message = requireActivity().resources.getString(R.string.max_cart_count_reached)
                .replace("##", AppConfig.getMaxCartCount.toString())

            showToast(message, 2)
        }
    }

    /**
     * Called after a successful add. When the stored cart has a raffle with isRaffle 1 and
     * completeProfileRequired true, the raffle form opens; every other case goes to the checkout
     * flow.
     */
    fun checkRaffleAndProceed() {

        val cart = GVApplication.getCartData()
        val raffle = cart?.raffle

        if (cart?.raffle != null && raffle?.isRaffle?.toInt() == 1) {

            if (raffle.completeProfileRequired == true) {

                navigateToRaffleForm()

            } else {

                proceedToCheckoutFlow()
            }

        } else {

            proceedToCheckoutFlow()
        }
    }

    /**
     * Signed-in users go through the upsell check; guests go to the guest details form.
     */
    private fun proceedToCheckoutFlow() {
        if (AppPreferences.getUserData(activityContext) != null) {
            submitUpSellRequest()
        } else {
            navigateToGuestForm()
        }
    }

    /**
     * Finishes the host activity after starting the guest form, so Back does not return here.
     */
    private fun navigateToGuestForm() {
        val intent = Intent(activity, GVAddGuestActivity::class.java)
        startActivity(intent)
        this.activityContext.finish()
    }

    /**
     * Asks the upsell/cross-sell API about the current shop cart; its result decides the next
     * screen.
     */
    private fun submitUpSellRequest() {
        val request = GVUpSellCRossSellRequest().apply {
            shopcartId = AppPreferences.getShopCartId(activityContext)
            platform = "Android"
        }
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext).getUpSellCrossSell(request).enqueue(object :
            Callback<GVUpSellCrossSellResponse> {
            override fun onResponse(call: Call<GVUpSellCrossSellResponse>, response: Response<GVUpSellCrossSellResponse>) {
                dismissProgressDialog()
                handleUpSellResponse(response.body())
            }

            override fun onFailure(call: Call<GVUpSellCrossSellResponse>, error: Throwable) {
                dismissProgressDialog()
            }
        })
    }

    /**
     * Status 1000 with non-empty suggestions opens the upsell screen with the response data. Any
     * other response opens checkout details. Either way the host activity finishes; on network
     * failure the user stays here.
     */
    private fun handleUpSellResponse(response: GVUpSellCrossSellResponse?) {
        if (response?.statusCode?.toInt() == 1000) {
            val suggestions = response.data?.suggestions

            if (suggestions == null || suggestions.isEmpty()) {
                startActivity(Intent(activityContext, GVCheckoutDetailsActivity::class.java))
            } else {
                val intent = Intent(activityContext, GVUpSellCrossSellActivity::class.java)
                intent.putExtra("UP_SELL_CROSS_SELL", response.data)
                startActivity(intent)
            }
        } else {
            startActivity(Intent(activityContext, GVCheckoutDetailsActivity::class.java))
        }
        this.activityContext.finish()
    }

    private fun navigateToRaffleForm() {
        val intent = Intent(activityContext, GVRaffleUserInfoActivity::class.java)
        startActivity(intent)
        this.activityContext.finish()
    }

    /**
     * Posts the built request to the addTopUp endpoint and hands the body to
     * handleAddToCartResponse.
     */
    private fun getCart(request: GVAddCartItemRequest) {
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext).addTopUp(request).enqueue(object :
            Callback<GVAddToCartResponse> {
            override fun onResponse(call: Call<GVAddToCartResponse>, response: Response<GVAddToCartResponse>) {
                dismissProgressDialog()
                handleAddToCartResponse(response.body())
            }

            override fun onFailure(call: Call<GVAddToCartResponse>, error: Throwable) {
                dismissProgressDialog()
            }
        })
    }

    /**
     * On success, the shop cart id and cart data are stored before checkRaffleAndProceed runs,
     * because that method reads the cart from GVApplication.
     */
    private fun handleAddToCartResponse(response: GVAddToCartResponse?) {
        if (response?.statusCode?.toInt() == 1000) {
            AppPreferences.setShopCartId(activityContext, response.data?.shopCartId)
            GVApplication.setAddToCartData(response.data)
            checkRaffleAndProceed()
        } else {
            // An error header's message takes precedence over the top-level message.
            val error = response?.data?.header
            if (error != null) {
                showToast(error.errorMessage, 2)
            } else {
                showToast(response?.message, 2)
            }
        }
    }

    /**
     * Shows the balance of the first slot whose membershipPointCode equals "#WALLET", ignoring
     * case. Missing data shows empty text, and the wallet layout is collapsed.
     */
    private fun showWalletBalance(response: GVValidateMediaResponse?) {

        val walletSlotBalance = response?.data?.slotList?.firstOrNull { it.membershipPointCode.equals("#WALLET", true) }?.slotBalance

        requireView().findViewById<ExpandableLayout?>(R.id.guestPointsWalletLy)?.collapse()

        GVUtils.setTextSafely(requireView().findViewById<AppCompatTextView?>(R.id.guestPointsWalletTv), walletSlotBalance?.toString() ?: "")
    }

    @OnClick(R.id.addNewCard)
    fun addNewCard() {
        addNewMediaCard()
    }

    /**
     * The card picker opens only when a card is selected and the filtered list is non-empty;
     * otherwise the add-card sheet opens. The arrow points up while the picker is open.
     */
    @OnClick(R.id.addNewCardTv, R.id.selbeVanTitle)
    fun listMyCards() {
        if (selectedCard != null && !selbeVanList.isNullOrEmpty()) {
            requireView().findViewById<AppCompatImageView>(R.id.expand).setImageResource(R.drawable.ic_arrow_up)
            val sheet = GVSelectCardFragment()
            val args = Bundle()
            args.putSerializable("CARD_LIST", selbeVanList as ArrayList<GVInventoryResponse.InventoryData>)
            args.putSerializable("SELECTED_CARD", selectedCard)
            sheet.arguments = args
            sheet.show(activityContext.supportFragmentManager, "GVSelectCardFragment")

            // A picked card becomes selectedCard, and its media code refreshes the label, wallet
            // packs, limits and balance.
            sheet.setOnCardPicked { pickedCard ->
                selectedCard = pickedCard
                selectedCard?.actualmediacode?.let { updateSelectedCard(it, attractionData) }
                resetArrowIcon()
            }

            // When the picker is dismissed, the add-card sheet opens and the arrow resets.
            sheet.setOnDismiss {
                addNewMediaCard()
                resetArrowIcon()
            }

            sheet.setOnCancel {
                resetArrowIcon()
            }
        } else {
            addNewMediaCard()
        }
    }

    private fun resetArrowIcon() {
        requireView().findViewById<AppCompatImageView>(R.id.expand).setImageResource(R.drawable.ic_arrow_down)
    }

    /**
     * Opens the add-card sheet, pre-filled with the current card's media code. A saved card is
     * sent to the save API. An added card becomes selectedCard locally, with its media code in
     * both code fields, and its balance is fetched.
     */
    private fun addNewMediaCard() {
        val sheet = GVSelbeVanAddNewCardBottomSheet()
        val args = Bundle()
        args.putSerializable("GUEST_USER_CARD_NUMBER", selectedCard?.actualmediacode)
        sheet.arguments = args
        sheet.show(activityContext.supportFragmentManager, "GVSelbeVanAddNewCardBottomSheet")

        sheet.setOnCardSaved { request ->
            saveMediaCard(request)
        }

        sheet.setOnCardAdded { request ->
            selectedCard = GVInventoryResponse.InventoryData()
            selectedCard?.mediacodes = request.mediaCode
            selectedCard?.actualmediacode = request.mediaCode
            // A null media code is passed as an empty string, which still updates the label.
            updateSelectedCard(request.mediaCode ?: "", attractionData)
            loadGuestCardBalance(request.mediaCode)
        }
    }

    /**
     * Sends the card to saveSelbeVanCard; the entered media code is passed on so the reloaded list
     * can match it.
     */
    private fun saveMediaCard(request: GVMediaRequest) {
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext).saveSelbeVanCard(request).enqueue(object :
            Callback<GVAddMediaResponse> {
            override fun onResponse(call: Call<GVAddMediaResponse>, response: Response<GVAddMediaResponse>) {
                dismissProgressDialog()
                handleAddMediaResponse(response.body(), request.mediaCode)
            }

            override fun onFailure(call: Call<GVAddMediaResponse>, error: Throwable) {
                dismissProgressDialog()
            }
        })
    }

    /**
     * On success the media list is reloaded with the new code. setInventory uses that code to
     * choose a card only while selectedCard is still null.
     */
    private fun handleAddMediaResponse(response: GVAddMediaResponse?, mediaCode: String?) {
        if (response?.statusCode?.toInt() == 1000) {
            showToast(response.message, 1)
            loadMediaList(attractionData, mediaCode)
        } else {
            val error = response?.data?.header
            if (error != null) {
                showToast(error.errorMessage, 2)
            } else {
                showToast(response?.message, 2)
            }
        }
    }

    /**
     * Fetches a balance by media code through the guest endpoint and shows it, if the view still
     * exists.
     */
    private fun loadGuestCardBalance(mediaCode: String?) {

        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext).guestSelbeVanCardBalance(mediaCode).enqueue(object :
            Callback<GVValidateMediaResponse> {
            override fun onResponse(call: Call<GVValidateMediaResponse>, response: Response<GVValidateMediaResponse>) {

                dismissProgressDialog()
                if (view == null) return
                showWalletBalance(response.body())
            }

            override fun onFailure(call: Call<GVValidateMediaResponse>, error: Throwable) {

                dismissProgressDialog()
            }
        })
    }

    /**
     * Called from updateSelectedCard with the card's id; the result feeds showWalletBalance.
     */
    private fun loadCardBalance(mediaCode: String) {

        GVAPIRetrofitClient.createApiServices(activityContext).selbeVanCardBalance(mediaCode).enqueue(object :
            Callback<GVValidateMediaResponse> {
            override fun onResponse(call: Call<GVValidateMediaResponse>, response: Response<GVValidateMediaResponse>) {

                dismissProgressDialog()
                if (view == null) return
                showWalletBalance(response.body())
            }

            override fun onFailure(call: Call<GVValidateMediaResponse>, error: Throwable) {

                dismissProgressDialog()
            }
        })
    }

    /**
     * Fetches the user's cards and hands them to setInventory along with the attraction data and
     * an optional media code to prefer.
     */
    fun loadMediaList(attractionData: GVAttractionResponse.AttractionData?,mediaCode : String? = null) {
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext).getMediaList().enqueue(object :
            Callback<GVInventoryResponse> {
            override fun onResponse(call: Call<GVInventoryResponse>, response: Response<GVInventoryResponse>) {
                dismissProgressDialog()
                if (view == null) return
                setInventory(response.body(), attractionData,mediaCode)
            }

            override fun onFailure(call: Call<GVInventoryResponse>, error: Throwable) {
                dismissProgressDialog()
            }
        })
    }

    /**
     * On status 1000, filters the cards, picks a default selection and fills the spinner. It also
     * switches the header texts and card label between the no-card look and the top-up-existing
     * look.
     */
    private fun setInventory(
        response: GVInventoryResponse?,
        pass: GVAttractionResponse.AttractionData?,
        mediaCode : String? = null
    ) {

        if (response?.statusCode?.toInt() == 1000) {
            // Keeps a card only if it is a selbevan (iswonderpass 1) or a media-list balance
            // card (medialistbalanceflag 1), and checkBlocked accepts it.
            selbeVanList = response.data?.mapNotNull { card ->

                when {
                    card.iswonderpass?.toInt() == 1 -> {
                        // Selbevan card
                        if (checkBlocked(card)) {
                            card
                        } else {
                            null
                        }
                    }

                    card.medialistbalanceflag?.toInt() == 1 -> {
                        // Medialist balance card
                        if (checkBlocked(card)) {
                            card
                        } else {
                            null
                        }
                    }

                    else -> null
                }
            }

            // An already selected card is kept. Otherwise the card whose media code matches
            // mediaCode, ignoring case, is chosen, or none if no card matches; without mediaCode
            // the first card is chosen.
            if(selectedCard == null){
                if(mediaCode != null){
                    selectedCard = selbeVanList?.firstOrNull { it.actualmediacode.equals(mediaCode, true) }
                }else{
                    selectedCard = selbeVanList?.getOrNull(0)
                }
            }

            // Refreshes the label, wallet packs, limits and balance for the chosen card.
            selectedCard?.actualmediacode?.let { updateSelectedCard(it, pass) }

            requireView().findViewById<Spinner>(R.id.cardNosSpinner).adapter = InventorySpinnerAdapter(
                    context = activityContext,
                    items = selbeVanList,
                    labelProvider = { it.actualmediacode ?: "" }
                )

            // With no usable card, the purchase-new texts, orange label and plus icon are shown.
            // Otherwise the top-up-existing texts, dark label and down arrow are shown.
            if (selbeVanList.isNullOrEmpty()) {
                GVUtils.setTextSafely(requireView().findViewById(R.id.buyNewSelbevan),  contentDynamic?.buyANewSelbevan)
                contentDynamic?.embarkOnAnEnchanting?.let {
                    GVUtils.setTextSafely(requireView().findViewById<AppCompatTextView?>(R.id.wonderDesc), it)
                } ?: run {
                    GVUtils.setTextSafely(requireView().findViewById<AppCompatTextView?>(R.id.wonderDesc), activityContext.resources.getString(R.string.embark_on_an_enchanting))
                }

                requireView().findViewById<AppCompatTextView>(R.id.textCard).setTextColor(GVUtils.getCompatColor(activityContext, R.color.orange))
                requireView().findViewById<AppCompatImageView>(R.id.expand).setImageResource(R.drawable.ic_add_plus)
            } else {
                GVUtils.setTextSafely(requireView().findViewById<AppCompatTextView?>(R.id.buyNewSelbevan), contentDynamic?.topupExisting)
                GVUtils.setTextSafely(requireView().findViewById<AppCompatTextView?>(R.id.wonderDesc), contentDynamic?.keepTheWonder)

                requireView().findViewById<AppCompatTextView>(R.id.textCard).setTextColor(GVUtils.getCompatColor(activityContext, R.color.text_color_dark_black))
                requireView().findViewById<AppCompatImageView>(R.id.expand).setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }

    /**
     * Accepts a card only when its media code is non-blank and isBlocked parses to 0; a null
     * isBlocked is rejected.
     */
    private fun checkBlocked(card: GVInventoryResponse.InventoryData): Boolean {

        // No media code: reject
        if (card.actualmediacode.isNullOrBlank()) {
            return false
        }

        // Blocked: reject, not blocked: accept
        return card.isBlocked?.toInt() == 0
    }

    /**
     * Applies the selected card: the label shows the code up to its first comma, so "A1,B2" shows
     * "A1". The wallet packs and input limit switch between VIP and regular, and the balance is
     * requested.
     */
    private fun updateSelectedCard(cardCode: String,attractionData : GVAttractionResponse.AttractionData?) {
        requireView().findViewById<LinearLayout>(R.id.guestPointsWalletIv)?.hide()
        // Update label
        GVUtils.setTextSafely(requireView().findViewById(R.id.textCard), if (cardCode.contains(",")) cardCode.split(",")[0] else cardCode)

        var bestIndex = 0

        // Balance lookup and adapter
        if (selectedCard != null) {
            // Only the first settings entry is consulted for VIP media codes.
            val settings = GVApplication.getSettingsList()?.getOrNull(0)

            // A card is VIP when its media code is in that list or its isvip flag parses to 1.
            val inList = (settings?.vipMediaCodes?.contains(selectedCard?.actualmediacode) ?: false) || (selectedCard?.isvip?.toInt() == 1)

            if (inList) {
                walletAdapter?.updateWalletItems(attractionData?.vipWallet)
                val updatedText = activityContext.resources.getString(R.string.between_points_only).replace("#",contentDynamic?.maxInputPointsVip.toString())
                GVUtils.setTextSafely(requireView().findViewById<AppCompatTextView?>(R.id.wonderDesc5), updatedText)
                requireView().findViewById<AppCompatEditText>(R.id.topUpAmount).filters = arrayOf(MinMaxInputFilter(0, contentDynamic?.maxInputPointsVip ?: 0))
                // As in setMultiUsePoints, a best deal at index 0 or a missing flag (-1) causes no
                // scroll.
                bestIndex = attractionData?.vipWallet?.indexOfFirst { it.isBestDeal?.toInt() == 1 } ?: 0
            } else {
                val updatedText = activityContext.resources.getString(R.string.between_points_only).replace("#",contentDynamic?.maxInputPoints.toString())
                GVUtils.setTextSafely(requireView().findViewById<AppCompatTextView?>(R.id.wonderDesc5), updatedText)
                requireView().findViewById<AppCompatEditText>(R.id.topUpAmount).filters = arrayOf(MinMaxInputFilter(0, contentDynamic?.maxInputPoints ?: 0))

                walletAdapter?.updateWalletItems(attractionData?.wallet)
                bestIndex = attractionData?.wallet?.indexOfFirst { it.isBestDeal?.toInt() == 1 } ?: 0
            }


            selectedCard?.id?.let { loadCardBalance(it) }
        }

        if (bestIndex > 0) {
            requireView().findViewById<RecyclerView>(R.id.walletRcv).post {
                requireView().findViewById<RecyclerView>(R.id.walletRcv).smoothScrollToPosition(bestIndex)
            }
        }
    }

    /**
     * Scroll target = the grandparent's top plus the field's own top; missing views count as 0.
     */
    private fun scrollToTopUpAmount() {

        val topUpAmount = requireView().findViewById<AppCompatEditText?>(R.id.topUpAmount)
        val parent = topUpAmount?.parent?.parent as? View
        val topUpY = (parent?.top ?: 0) + (topUpAmount?.top ?: 0)
        requireView().findViewById<NestedScrollView>(R.id.main_layout).smoothScrollTo(
            0,
            topUpY
        )
    }

    /**
     * Resets every pager page except the currently shown one.
     */
    private fun pauseInactiveFragments() {
        ripleyComboAdapter?.fragments()?.forEachIndexed { index, fragment ->
            if (index != requireView().findViewById<ViewPager2>(R.id.comboPager).currentItem) {
                fragment.reset()
            }
        }
    }

    /**
     * Toggles the cart preview based on whether expandCartlist is GONE; the arrow points down when
     * expanded and up when collapsed.
     */
    @OnClick(R.id.editUpgradeGiftPoints, R.id.editUpgradeGiftPointsLy)
    fun expandCart() {
        if (requireView().findViewById<RecyclerView>(R.id.expandCartlist).visibility == View.GONE) {
            requireView().findViewById<View>(R.id.expandCartLayoutLy)?.show()
            requireView().findViewById<RecyclerView>(R.id.expandCartlist)?.show()
            requireView().findViewById<AppCompatImageView>(R.id.downArrow).setImageResource(R.drawable.ic_arrow_down)
        } else {
            requireView().findViewById<View>(R.id.expandCartLayoutLy)?.hide()
            requireView().findViewById<RecyclerView>(R.id.expandCartlist)?.hide()
            requireView().findViewById<AppCompatImageView>(R.id.downArrow).setImageResource(R.drawable.ic_arrow_up)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
