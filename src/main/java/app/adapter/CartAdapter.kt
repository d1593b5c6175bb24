/*
 * Binds a list of cart items to RecyclerView rows and turns taps on each row's plus, minus and
 * delete icons into cart edit requests handed to caller-supplied callbacks. Each row picks its
 * layout by comparing the item's category code with majlisCatId or with fixed literal codes;
 * anything else falls back to the standard row. Plus and minus taps write a step into the shared
 * quantityDelta field, which updateQuantity then copies into the request it builds. A plus tap
 * also logs an add-to-cart analytics event built from the catalogue data held in
 * GVApplication.buyItemsData. Callers replace the rows with setCartItems and attach the delete and
 * remove callbacks through the setters.
 */
package app.adapter

import app.analytics.EcommerceAnalytics
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.model.GVAnalyticsData
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.model.GVTicketData
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.request.cart.GVEditCartItemRequest
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.formatNumber as formatAmount
import com.calretor.globalvillage.utils.formatNumber as formatUnitAmount
import com.calretor.globalvillage.utils.hide as goneView
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.GVTextView

/**
 * The majlis name, date and total price are shown unchanged on every row whose category matches
 * majlisCatId. shopcartId is copied into every request this adapter builds. onAddCartClick gets
 * the item as its second argument only for minus taps, and null for plus taps.
 */
class CartAdapter(
    val activityContext: Activity,
    private var cartItems: List<GVAddToCartResponse.AddToCartItem>?, private val majlisCatId: String?,
    private val majlisName: String?, private val majlisDate: String?,
    private val shopcartId: String?, private val slotCount: Int,
    private val totalMajlisPrice: Double, private val onAddCartClick: (GVEditCartItemRequest, GVAddToCartResponse.AddToCartItem?) -> Unit
) : RecyclerView.Adapter<CartAdapter.CartViewHolder>() {
    /**
     * Holds one entry per item given at construction, in the same order, each with quantity 0. It
     * is filled only in init, so setCartItems never changes it.
     */
    private var cartItemRequests: ArrayList<GVAddCartItemRequest.CartItem>? = ArrayList()
    /**
     * These callbacks stay null until their setters run; taps before then do nothing because each
     * one is called with ?.invoke.
     */
    private var deleteMajlisItems: ((GVAddToCartResponse.AddToCartItem) -> Unit)? = null
    private var deleteCabanaItems: ((GVAddToCartResponse.AddToCartItem) -> Unit)? = null
    private var removeCartItem: ((GVEditCartItemRequest, GVAddToCartResponse.AddToCartItem) -> Unit)? = null
    /**
     * Shared by all rows: each bind sets it to that row's quantity, and a plus or minus tap
     * overwrites it with 1 or -1 just before calling updateQuantity.
     */
    private var quantityDelta=0
    /**
     * A null cartItems leaves the request list empty.
     */
    init {
        cartItems?.forEach { item ->
            val cartItem = GVAddCartItemRequest.CartItem().apply {
                productId = item.productId
                quantity = 0
            }
            cartItemRequests?.add(cartItem)
        }
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        // getItemCount returns 0 when cartItems is null, so binding only happens with a list; a
        // null quantity throws here.
        val item = cartItems!![position]
        quantityDelta = item.quantity!!
        // Rows are recycled, so every bind first resets visibility to a common starting state;
        // otherwise a row last used for another category would keep its hidden or shown views.
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)?.showView()
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus)?.showView()
        holder.itemView.findViewById<GVTextView>(ViewIds.cartItemCount)?.showView()
        // The icons carry the bound item as a tag, so their click listeners read the item from the
        // view rather than from the adapter list.
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)?.tag= item
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus)?.tag= item
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemDelete)?.tag= item


        GVUtils.setTextSafely(holder.itemView.findViewById<GVTextView>(ViewIds.cartItemCount), item.quantity?.toString())

        holder.itemView.findViewById<LinearLayout>(ViewIds.cartItemContainer)?.showView()
        holder.itemView.findViewById<GVTextView>(ViewIds.cartItemDateTime)?.hideView()

        // Default state: top layout shown and both special layouts hidden; the category branches
        // below change only what they need.
        holder.itemView.findViewById<androidx.appcompat.widget.LinearLayoutCompat>(ViewIds.topLayout)
            .showView()
        holder.itemView.findViewById<View>(ViewIds.layout_item_cabana_cart).hideView()
        holder.itemView.findViewById<LinearLayout>(ViewIds.layout_item_majlis_cart).hideView()
        // The comparison ignores case; a null category code makes the whole test false and the row
        // falls through to the later branches.
        if (item.productCategoryCode?.equals(majlisCatId, true) == true) {
            holder.itemView.findViewById<androidx.appcompat.widget.LinearLayoutCompat>(ViewIds.topLayout)
                .hideView()
            holder.itemView.findViewById<LinearLayout>(ViewIds.layout_item_majlis_cart).showView()
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.majlisNameText),
                majlisName
            )
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.majlisDateText),
                "${activityContext.resources.getString(R.string.date)}: $majlisDate"
            )
            // Every majlis row shows the adapter-wide totalMajlisPrice rather than an amount from
            // the item.
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.majlisPriceText),
                GVUtils.toEnglishDigits(formatAmount(totalMajlisPrice))
            )

        } else if (item.productCategoryCode?.equals("CAT145", true) == true) {
            // Items with this literal category code hide the top layout and fill the cabana layout
            // from the item's own name, unit amount, grouping and quantity.
            holder.itemView.findViewById<androidx.appcompat.widget.LinearLayoutCompat>(ViewIds.topLayout)
                .hideView()
            holder.itemView.findViewById<View>(ViewIds.layout_item_cabana_cart).showView()
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.cabanaNameText),
                item.name
            )
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.cabanaPriceText),
                item.unitAmount?.let { formatUnitAmount(it) }
            )

            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.cabanaGroupingText),
                item.groupingDesc
            )

            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.cabanaCountText),
                item.quantity?.toString()
            )


        }else if (item.productCategoryCode?.equals("CAT161", true) == true) {
            // This branch matches the standard row, except that it also shows a date-time text
            // filled from fifaDateTime.
            holder.itemView.findViewById<GVTextView>(ViewIds.cartItemDateTime)?.showView()

            holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus)?.showView()
            holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)?.showView()
            holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemDelete)?.hideView()


            holder.itemView.findViewById<LinearLayout>(ViewIds.cartItemDetails)?.showView()

            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.cartItemName),
                item.name
            )
            // A null totalGrossFull sets null text; otherwise the formatted amount is converted to
            // English digits.
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.cartItemPrice),
                item.totalGrossFull?.let { formatAmount(it) }?.let { GVUtils.toEnglishDigits(it) }
            )
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.cartItemDateTime),
                item.fifaDateTime
            )
            holder.itemView.findViewById<GVTextView>(ViewIds.cartItemCount).showView()
        } else {
            holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus)?.showView()
            holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)?.showView()
            holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemDelete)?.hideView()
            holder.itemView.findViewById<LinearLayout>(ViewIds.cartItemDetails)?.showView()

            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.cartItemName),
                item.name
            )
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.cartItemPrice),
                item.totalGrossFull?.let { formatAmount(it) }?.let { GVUtils.toEnglishDigits(it) })

            holder.itemView.findViewById<GVTextView>(ViewIds.cartItemCount).showView()

        }
        // Minus stays usable when only trash is enabled. For example, with actionMinus disabled
        // and actionTrash enabled, the minus icon is enabled and a tap at quantity 1 removes the
        // item.
        val minusEnabled =
            if (item.actionMinus?.enabled == true)
                true
            else
                item.actionTrash?.enabled == true

        // A null actionPlus counts as disabled through setButtonState.
        setButtonState(holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus), item.actionPlus?.enabled)
        setButtonState(holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus), minusEnabled)

        // Listeners are replaced on each bind, so a recycled row never keeps the previous item's
        // handler.
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)?.setOnClickListener {
            quantityDelta= 1
            updateQuantity(holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)?.tag as GVAddToCartResponse.AddToCartItem)
            trackAnalytics(holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)?.tag as GVAddToCartResponse.AddToCartItem)
        }
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus)?.setOnClickListener {
            quantityDelta= -1
            // The quantity is checked on the item captured at bind time. At 1 the tap goes through
            // removeItem and the removeCartItem callback instead of a -1 edit.
            if (item.quantity == 1) {
                removeItem(holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus)?.tag as GVAddToCartResponse.AddToCartItem)
            }else {
                // Passing true makes onAddCartClick receive the item along with the request.
                updateQuantity(holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus)?.tag as GVAddToCartResponse.AddToCartItem,true)
            }

         }
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemDelete)?.setOnClickListener {
            deleteMajlisItems?.invoke(holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemDelete)?.tag as GVAddToCartResponse.AddToCartItem)
         }
        // Both the majlis and cabana delete icons read the item from the cartItemDelete tag, which
        // every bind sets to the current item.
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.majlisDelete)?.setOnClickListener {
            deleteMajlisItems?.invoke(holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemDelete)?.tag as GVAddToCartResponse.AddToCartItem)
         }
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cabanaDelete)?.setOnClickListener {
            deleteCabanaItems?.invoke(holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemDelete)?.tag as GVAddToCartResponse.AddToCartItem)
         }
        // For items tagged with this literal (case ignored), plus and minus are removed. The count
        // stays visible only when the quantity is above 0, so a null or 0 quantity hides it.
        if ("HideButtoninCart".equals(item.tagNames, ignoreCase = true)) {
           if((item.quantity ?: 0) > 0){
               holder.itemView.findViewById<GVTextView>(ViewIds.cartItemCount)?.showView()
           }else{
               holder.itemView.findViewById<GVTextView>(ViewIds.cartItemCount)?.goneView()
           }
            holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)?.goneView()
            holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus)?.goneView()
        }
    }

    /**
     * Disabled and null states both give alpha 0.3; only an explicit true gives full opacity and a
     * clickable view.
     */
    fun setButtonState(view: View?, isEnabled: Boolean?) {
        view?.isEnabled = isEnabled ?: false
        if (isEnabled == true) view?.alpha = 1.0f else view?.alpha = 0.3f
    }

    inner class CartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Every category uses the same inflated layout; onBindViewHolder toggles which of its sections
     * is visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_cart, parent, false)
        return CartViewHolder(view)
    }

    override fun getItemCount() = cartItems?.size ?: 0

    fun getCartItemRequestList(): ArrayList<GVAddCartItemRequest.CartItem>? = cartItemRequests

    /**
     * Rebinds all rows. The request list built in init is left as it was.
     */
    fun setCartItems(newList: List<GVAddToCartResponse.AddToCartItem>?) {
        cartItems = newList
        notifyDataSetChanged()
    }

    /**
     * Builds a one-item edit request whose delta is whatever quantityDelta holds at call time, so
     * callers must set that field first, as the tap handlers do.
     */
    fun updateQuantity(item: GVAddToCartResponse.AddToCartItem?, isMinusButtonClicked:Boolean=false) {
        val request = GVEditCartItemRequest().apply {
            shopcartId =this@CartAdapter.shopcartId
            items = arrayListOf(
                GVEditCartItemRequest.CartItem().apply {
                    this.quantityDelta=this@CartAdapter.quantityDelta
                    shopcartItemId = item?.shopCartItemId
                }
            )
        }
        if(isMinusButtonClicked)
    onAddCartClick(request,item)
        else
            onAddCartClick(request,null)

    }
    /**
     * The removal request carries only the shop cart item id, with no quantity delta. The callback
     * gets both the request and the item.
     */
    fun removeItem(item: GVAddToCartResponse.AddToCartItem) {
        val request = GVEditCartItemRequest().apply {
            shopcartId =this@CartAdapter.shopcartId
            items = arrayListOf(
                GVEditCartItemRequest.CartItem().apply {
                    shopcartItemId = item.shopCartItemId
                }
            )
        }
        this.removeCartItem?.invoke(request,item)

    }

    /**
     * Each setter rebinds all rows, but the listeners look up these fields only when a tap
     * happens.
     */
    fun setDeleteMajlisItems(deleteMajlisItems: (GVAddToCartResponse.AddToCartItem) -> Unit) {
        this.deleteMajlisItems=deleteMajlisItems
        notifyDataSetChanged()
    }
    fun setDeleteCabanaItems(deleteCabanaItems: (GVAddToCartResponse.AddToCartItem) -> Unit) {
        this.deleteCabanaItems=deleteCabanaItems
        notifyDataSetChanged()
    }
    fun setRemoveCartItem(removeCartItem: (GVEditCartItemRequest, GVAddToCartResponse.AddToCartItem) -> Unit) {
        this.removeCartItem=removeCartItem
        notifyDataSetChanged()
    }

    /**
     * Builds one analytics entry for each wallet group containing the tapped product, plus an
     * entry for the matching park product, then logs them all together.
     */
    fun trackAnalytics(item: GVAddToCartResponse.AddToCartItem) {

        val itemArray = ArrayList<GVAnalyticsData>()
        val listOfSelbevan = ArrayList<GVAttractionData>()
        val listOfAllSelbevan = ArrayList<GVAttractionData>()
        // Regular items are looked up in the wallet lists, top-up items in the top-up lists
        GVApplication.buyItemsData?.selbeVan?.takeIf { it.isNotEmpty() }?.let {
            it[0].specials?.let { listOfSelbevan.addAll(it) }
            it[0].vipWallet?.let { listOfSelbevan.addAll(it) }
            it[0].offers?.let { listOfSelbevan.addAll(it) }
            it[0].walletItems?.let { listOfSelbevan.addAll(it) }
            it[0].topUpSpecials?.let { listOfAllSelbevan.addAll(it) }
            it[0].vipWallet?.let { listOfAllSelbevan.addAll(it) }
            it[0].offers?.let { listOfAllSelbevan.addAll(it) }
            it[0].walletItems?.let { listOfAllSelbevan.addAll(it) }
        }
        // The match is the first product in the first park entry whose productId equals the
        // item's, ignoring case. A missing fieldSlug is filled from the title on that shared
        // catalogue object.
        var parkData: GVTicketData.Product? = null
        GVApplication.buyItemsData?.let {
            parkData = it.parkEntry?.getOrNull(0)?.products?.find {
                it.productId.equals(
                    item.productId,
                    true
                )
            }
            parkData?.fieldSlug =
                parkData?.fieldSlug ?: parkData?.title
        }

        var analyticsData = GVAnalyticsData()
        // Top-up items are searched in the list built from topUpSpecials and always logged with
        // quantity 1.
        if(item.topUpStatus==true) {
            for (wonderItem in listOfAllSelbevan) {
                run forEachWonder@{
                    var wonderProduct =
                        wonderItem.products?.find { it.productId.equals(item.productId, true) }
                    // Groups whose id is already logged are skipped, so a group found in both
                    // vipWallet and offers is reported once.
                    if (itemArray.isNotEmpty() && itemArray.any {
                            it.itemId.equals(
                                wonderItem.id,
                                ignoreCase = true
                            )
                        }) {
                        return@forEachWonder
                    }
                    analyticsData = GVAnalyticsData()
                    analyticsData.itemId = wonderItem.id
                    analyticsData.itemName = wonderProduct?.fieldSlug ?: wonderProduct?.name
                    analyticsData.price = wonderItem.amount ?: 0.0
                    analyticsData.currency = "AED"
                    analyticsData.quantity = 1
                    analyticsData.total =
                        1 * (wonderProduct?.amount?.toDouble() ?: 0.0)
                    // Only groups that contain the product are added. A group without it still
                    // builds an entry, but the entry is discarded.
                    if (wonderProduct != null)
                        itemArray.add(analyticsData)
                }
            }
        }else {
            for (wonderItem in listOfSelbevan) {
                run forEachWonder@{
                    var wonderProduct =
                        wonderItem.products?.find { it.productId.equals(item.productId, true) }
                    if (itemArray.isNotEmpty() && itemArray.any {
                            it.itemId.equals(
                                wonderItem.id,
                                ignoreCase = true
                            )
                        }) {
                        return@forEachWonder
                    }
                    analyticsData = GVAnalyticsData()
                    analyticsData.itemId = wonderItem.id
                    analyticsData.itemName = wonderProduct?.fieldSlug ?: wonderProduct?.name
                    analyticsData.price = wonderItem.amount ?: 0.0
                    analyticsData.currency = "AED"
                    // The quantity is the product amount divided by the group amount, truncated.
                    // For example, 250.0 / 100.0 = 2.5 gives 2.
                    analyticsData.quantity = ((wonderProduct?.amount?.toDouble()
                        ?: 0.0) / (wonderItem.amount ?: 0.0)).toInt()
                    analyticsData.total =
                        1 * (wonderProduct?.amount?.toDouble() ?: 0.0)
                    if (wonderProduct != null)
                        itemArray.add(analyticsData)
                }
            }
        }
        // The park product is added as its own entry with quantity 1, even when wallet entries
        // were also found.
        if (parkData != null) {
            analyticsData = GVAnalyticsData()
            analyticsData.itemId = parkData?.id
            analyticsData.itemName = parkData?.fieldSlug ?: parkData?.title
            analyticsData.price = parkData?.amount?.toDouble() ?: 0.0
            analyticsData.quantity = 1
            analyticsData.currency = "AED"
            analyticsData.total = 1 * (parkData?.amount?.toDouble() ?: 0.0)
            itemArray.add(analyticsData)
        }
        // Logs under the "MyCart" label even when nothing matched and the list is empty.
        EcommerceAnalytics
            .logAddToCart(itemArray, "MyCart", activityContext)


    }

}
