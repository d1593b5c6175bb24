/*
 * Shows one row per ticket product, each with a title, an optional price, details, a count and
 * plus/minus buttons, and keeps a parallel list of cart items, one per product, that the buttons
 * update. Binding reads each row's count from that list, so recycled rows show the stored
 * quantity. Plus is capped by GVUtils.getRemainingQuantity, which falls back to a maximum of 10.
 * The click handlers read the count from the row's text, change it by one, write it back, toggle
 * both buttons and store it in the cart entry found by product ID ignoring case; plus also sends
 * an analytics event labelled by isBuy. getSelectedCartItems returns the entries with a positive
 * quantity.
 */
package app.park.tickets

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EcommerceAnalytics
import com.calretor.globalvillage.AppResources.ViewIds
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVAnalyticsData
import com.calretor.globalvillage.model.GVTicketData
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.GVTextView

/**
 * Adapter for the list of available ticket items
 *
 * */

class ParkTicketAdapter(
    val activityContext: Activity,
    private val ticketItems: List<GVTicketData.Product>?,
    private val ticketData: GVTicketData?,
    private val isBuy: Boolean,
) : RecyclerView.Adapter<ParkTicketAdapter.ParkTicketViewHolder>() {

    // Holds cart_items based on the added and removed products
    private var cartItems: ArrayList<GVAddCartItemRequest.CartItem>? = arrayListOf()

    /**
     * Seeds one cart entry per product, in list order, all at quantity 0, so binding and updates
     * always find an entry for known products. If two products share an ID, lookups use only the
     * first entry and the other stays at 0.
     */
    init {
        ticketItems?.forEach { ticket ->
            val cartItem = GVAddCartItemRequest.CartItem().apply {
                productId = ticket.productId
                quantity = 0
            }
            cartItems?.add(cartItem)
        }
    }

    /** Callback for the Plus button click event */
    private fun onPlusClick(holder: ParkTicketViewHolder, maxQuantity: Int) {
        val textView =
            holder.itemView.findViewById<GVTextView>(ViewIds.cartItemCount)
        // The new count comes from the displayed text, so "2" becomes 3; text that reads as null
        // counts as 0 and becomes 1.
        val quantity =
            (GVUtils.getViewText(textView)?.toInt() ?: 0) + 1

        GVUtils.setTextSafely(
            holder.itemView.findViewById<GVTextView>(ViewIds.cartItemCount),
            quantity.toString()
        )
        /** enable/disable minus button */
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus)?.setButtonEnabled(
            quantity > 0
        )
        // The product ID comes from the plus button's tag, which onBindViewHolder sets, so this
        // handler depends on the row having been bound first.
        updateCartQuantity(
            (holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)?.tag as GVTicketData.Product).productId,
            quantity
        )
        /** enable/disable plus button */
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)
            ?.setButtonEnabled(quantity < maxQuantity)

        /** Ecommerce Analytics events  */
        trackTicketEvent(
            productContent =
            holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)?.tag as GVTicketData.Product,
            index = holder.adapterPosition + 1,
            quantity = quantity
        )
    }

    /** Callback for the Minus button click event */
    private fun onMinusClick(holder: ParkTicketViewHolder) {

        val textView =
            holder.itemView.findViewById<GVTextView>(ViewIds.cartItemCount)
        var quantity =
            (GVUtils.getViewText(textView)?.toInt() ?: 0)

        // There is no floor here; a count of 1 becomes 0, which disables minus, so it cannot be
        // clicked again below zero.
        quantity -= 1

        GVUtils.setTextSafely(
            holder.itemView.findViewById<GVTextView>(ViewIds.cartItemCount),
            quantity.toString()
        )
        /** enable/disable plus button */
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)
            ?.setButtonEnabled(true)

        /** enable/disable minus button */
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus)
            ?.setButtonEnabled(quantity > 0)

        // The product is read from the minus button's tag, which is set to the same product as the
        // plus tag.
        updateCartQuantity(
            (holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus)?.tag as GVTicketData.Product).productId,
            quantity
        )
    }

    /**
     *  The #onCreateViewHolder method returns the instance of our ParkTicketViewHolder class.
     *  Inside this method, we inflate the list item layout from its XML layout file.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ParkTicketViewHolder {
        return ParkTicketViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_park, parent, false)
        )
    }

    /** The #onBindViewHolder method is used to bind the data from our model to each item. */
    override fun onBindViewHolder(holder: ParkTicketViewHolder, position: Int) {
        /** Data loading. */

        /** Getting the ticket product. */
        val item = ticketItems!![position]

        // the maximum quantity falls back to 10 when the product gives none
        val remainingQuantity = GVUtils.getRemainingQuantity(
            item.quantityMax
                ?: 10, item.productId
        )
        /** Setting tag for click events. */
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)?.tag =
            item
        // Both buttons carry the product so that either handler can find its cart entry without a
        // position lookup.
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus)?.tag =
            item

        /** Setting title of ticket */
        GVUtils.setTextSafely(
            holder.itemView.findViewById<GVTextView>(ViewIds.ticketTitle),
            item.title
        )

        /** Setting price of ticket */
        if ((item.amount ?: 0.0) > 0.0) {
            // The price block shows only for an amount above 0; a null amount counts as 0 and
            // hides it.
            holder.itemView.findViewById<LinearLayout>(
                ViewIds.ticketPriceLayout
            )?.showView()
            // The text is the currency string, a space and the Double's text, so an amount of 50
            // shows as "50.0".
            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.ticketPrice),
                activityContext.resources.getString(R.string.aed) + " " +
                        item.amount.toString()
            )
        } else {
            holder.itemView.findViewById<LinearLayout>(ViewIds.ticketPriceLayout)
                ?.hideView()
        }

        /** Setting ticket details of ticket */
        GVUtils.setTextSafely(
            holder.itemView.findViewById<GVTextView>(ViewIds.ticketDetails),
            item.productTag
        )

        /** initializing tickets quantity from the product's cart entry */
        val currentQuantity = cartItems?.find {
            // Uses the same case-insensitive match as updateCartQuantity, so a count stored by a
            // click is read back on rebind.
            it.productId.equals(item.productId, ignoreCase = true)
        }?.quantity ?: 0
        GVUtils.setTextSafely(
            holder.itemView.findViewById<GVTextView>(ViewIds.cartItemCount),
            currentQuantity.toString()
        )
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus)
            ?.setButtonEnabled(currentQuantity > 0)
        // With 3 remaining and a count of 3, plus is disabled; with a count of 2 it stays enabled.
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)
            ?.setButtonEnabled(currentQuantity < remainingQuantity)
        // Listeners are set again on every bind so a recycled holder uses this product's remaining
        // quantity.
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemPlus)
            ?.setOnClickListener {
                onPlusClick(
                    holder, remainingQuantity
                )
            }
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemMinus)
            ?.setOnClickListener { onMinusClick(holder) }
    }

    /**
     * Disabled buttons are also drawn at 30% opacity, so the state is visible as well as enforced.
     */
    private fun View.setButtonEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        if (isEnabled) {
            this.alpha = 1f
        } else {
            this.alpha = 0.3f
        }
    }

    /** cart items of the tickets, not considering the tickets having quantity 0 */
    fun getSelectedCartItems(): List<GVAddCartItemRequest.CartItem>? {
        // Returns a new filtered list, so callers cannot change cartItems through it; an entry
        // with a null quantity counts as 0 and is left out.
        return cartItems?.filter { (it.quantity ?: 0) > 0 }
    }

    /**
     * A null product list gives zero rows, so the `!!` in onBindViewHolder is reached only when
     * the list is present.
     */
    override fun getItemCount(): Int = ticketItems?.size ?: 0

    /** ViewHolder class ParkTicketViewHolder */
    inner class ParkTicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** Ecommerce Analytics events Tracking function */
    private fun trackTicketEvent(
        productContent: GVTicketData.Product, index: Int, quantity: Int,
    ) {
        /**
         * Builds one analytics item; itemName prefers fieldSlug and falls back to title, and a
         * null amount is sent as price 0.0.
         */
        val itemObject = GVAnalyticsData().apply {
            itemId = productContent.id
            itemName = productContent.fieldSlug ?: productContent.title
            itemCategory = "entry ticket"
            currency = "AED"
            price = productContent.amount ?: 0.0
            // index is the row position plus 1, as passed in from onPlusClick.
            this.index = index
            this.quantity = quantity
            itemBrand = "Example Park"
        }
        /**
         * isBuy only chooses the event label; the item and screen name are the same in both
         * branches.
         */
        if (isBuy) {
            EcommerceAnalytics.trackItem(
                itemObject,
                "Buy", screenName = "ParkEntry", context = activityContext
            )
        } else {
            EcommerceAnalytics.trackItem(
                itemObject,
                "Entry Ticket",
                screenName = "ParkEntry", context = activityContext
            )
        }
    }

    /**
     * An ID with no matching entry changes nothing, and only the first match is updated.
     */
    private fun updateCartQuantity(productId: String?, quantity: Int) {
        cartItems?.find { it.productId.equals(productId, ignoreCase = true) }?.apply {
            this.quantity = quantity
        }
    }

}
