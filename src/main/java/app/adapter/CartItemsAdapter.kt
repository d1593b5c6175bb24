/*
 * Binds cart line items into rows of a RecyclerView checkout list, picking each row's name, price
 * and subtitle by the item's category code. One category, passed in as majlisCatId, shows fixed
 * name, date and total values from the constructor and is the only branch that shows a remove
 * icon. Tapping that icon builds an edit-cart request for the row's item and passes it to the
 * removeMajlisItem callback. The adapter never changes its list itself; the caller replaces it
 * through setCartItems, which rebinds every row.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.request.cart.GVEditCartItemRequest
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.formatNumber as formatAmount
import com.calretor.globalvillage.utils.formatNumber as formatUnitAmount
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVTextView

/**
 * The majlis values and totalMajlisPrice are shown as given for the matching row and are not read
 * from the cart item; removeMajlisItem may be null, in which case taps on the remove icon do
 * nothing.
 */
class CartItemsAdapter(
    val activityContext: Context,
    private var cartItems: MutableList<GVAddToCartResponse.AddToCartItem>?,
    private val majlisCatId: String? = null,
    private val majlisName: String? = null,
    private val majlisDate: String? = null,
    private val slotCount: Int, private val totalMajlisPrice: Double,
    private val removeMajlisItem: ((GVEditCartItemRequest) -> Unit)? = null
) :
    RecyclerView.Adapter<CartItemsAdapter.ItemViewHolder>() {

    private var fullCartItems: MutableList<GVAddToCartResponse.AddToCartItem>? = null
    private var selectedCount: Int = 0

    private var showDelete: Boolean = false
    /**
     * Filled once in init from the constructor list; setCartItems does not rebuild it.
     */
    private var requestItems: ArrayList<GVAddCartItemRequest.CartItem>? = ArrayList()

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Adds one request entry per constructor item, copying its productId with quantity 0; a null
     * list leaves requestItems empty.
     */
    init {
        cartItems?.forEach {
            val item = GVAddCartItemRequest.CartItem()
            item.productId = it.productId
            item.quantity = 0
            requestItems?.add(item)
        }

    }

    /**
     * Every branch sets the remove icon's visibility and the subtitle text, so a recycled row
     * keeps nothing from the item it showed before.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The !! holds because getItemCount returns 0 for a null list, so no row is bound then.
        val cartItem = cartItems!![position]


        // The match ignores case; when majlisCatId is null the comparison is false, so this branch
        // is skipped and the codes below are tried.
        if (cartItem.productCategoryCode != null && cartItem.productCategoryCode.equals(
                majlisCatId,
                true
            )
        ) {
            val imageVIew = holder.itemView.findViewById<AppCompatImageView>(R.id.removeItem)
            imageVIew?.show()
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(R.id.itemName),
                majlisName
            )

            // Shows the total passed to the constructor, not the item's own totalGrossFull.
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(R.id.itemPrice),
                GVUtils.toEnglishDigits(formatAmount(totalMajlisPrice))
            )
            holder.itemView.findViewById<GVTextView>(R.id.itemSubtitle)?.show()
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(R.id.itemSubtitle),
                activityContext.resources.getString(R.string.date) + ": " + majlisDate
            )

        } else if (cartItem.productCategoryCode != null && cartItem.productCategoryCode.equals(
                "CAT145",
                true
            )
        ) {
            val imageVIew = holder.itemView.findViewById<AppCompatImageView>(R.id.removeItem)
            imageVIew?.hide()
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(R.id.itemName),
                cartItem.name
            )
            // A null totalGrossFull passes null to setTextSafely instead of a formatted price.
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(R.id.itemPrice),
                cartItem.totalGrossFull?.let { formatAmount(it) }?.let { GVUtils.toEnglishDigits(it) }
            )
            holder.itemView.findViewById<GVTextView>(R.id.itemSubtitle)?.show()
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(R.id.itemSubtitle),
                cartItem.groupingDesc
            )
        } else if (cartItem.productCategoryCode != null && cartItem.productCategoryCode.equals(
                "CAT161",
                true
            )
        ) {
            val imageVIew = holder.itemView.findViewById<AppCompatImageView>(R.id.removeItem)
            imageVIew?.hide()
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(R.id.itemName),
                cartItem.name
            )
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(R.id.itemPrice),
                cartItem.totalGrossFull?.let { formatAmount(it) }?.let { GVUtils.toEnglishDigits(it) }
            )
            holder.itemView.findViewById<GVTextView>(R.id.itemSubtitle)?.show()
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(R.id.itemSubtitle),
                cartItem.fifaDateTime
            )
        } else {
            val imageVIew = holder.itemView.findViewById<AppCompatImageView>(R.id.removeItem)
            imageVIew?.hide()
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(R.id.itemName),
                cartItem.name
            )
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(R.id.itemPrice),
                cartItem.totalGrossFull?.let { formatAmount(it) }?.let { GVUtils.toEnglishDigits(it) }
            )
            // Items tagged "HideSubTitle" show no quantity/unit price line
            if (cartItem.tagNames?.contains("HideSubTitle", true) == true) {
                holder.itemView.findViewById<GVTextView>(R.id.itemSubtitle)?.hide()
            } else {
                holder.itemView.findViewById<GVTextView>(R.id.itemSubtitle)?.show()
            }
            // The text is set even when the subtitle is hidden, so it is ready if a later bind
            // shows it again.
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(R.id.itemSubtitle),
                "${cartItem.quantity?.toString()?.let { it + " X "} ?: ""}${activityContext.resources.getString(R.string.aed)} " + "${cartItem.unitAmount?.let { it1 -> formatUnitAmount(it1) } ?: ""}"
            )
        }

        // The tag is read back inside the listener, so a click acts on the item bound to this row
        // at click time, not on an earlier item from a recycled holder.
        holder.itemView.findViewById<AppCompatImageView>(R.id.removeItem)?.tag = cartItem
        holder.itemView.findViewById<AppCompatImageView>(R.id.removeItem)?.setOnClickListener {
            removeCartItem(it.getTag() as GVAddToCartResponse.AddToCartItem)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_checkot_item, parent, false)
        return ItemViewHolder(itemView)
    }

    /**
     * Builds a request holding the stored shop cart id and a single entry with the item's
     * shopCartItemId, then hands it to the callback; the list is only refreshed when the caller
     * calls setCartItems.
     */
    fun removeCartItem(item: GVAddToCartResponse.AddToCartItem) {
        val request = GVEditCartItemRequest()
        request.shopcartId = AppPreferences.getShopCartId(
            activityContext
        )
        val items: MutableList<GVEditCartItemRequest.CartItem> = mutableListOf()
        val cartItem = GVEditCartItemRequest.CartItem().apply { this.shopcartItemId = item.shopCartItemId }
        items.add(cartItem)
        request.items = items
        removeMajlisItem?.let {
            it(request)
        }
    }


    /**
     * Stores the flag and rebinds all rows through notifyDataSetChanged.
     */
    fun setShowDelete(showDelete: Boolean) {
        this.showDelete = showDelete
        notifyDataSetChanged()
    }

    /**
     * Replaces the shown list and rebinds every row; a null list gives an empty view.
     */
    fun setCartItems(cartItems: MutableList<GVAddToCartResponse.AddToCartItem>?) {
        this.cartItems = cartItems
        notifyDataSetChanged()
    }

    /**
     * Stores the list without notifying, so the visible rows do not change.
     */
    fun setFullCartItems(fullCartItems: MutableList<GVAddToCartResponse.AddToCartItem>?) {
        this.fullCartItems = fullCartItems
    }

    override fun getItemCount(): Int {
        return cartItems?.size ?: 0
    }

}
