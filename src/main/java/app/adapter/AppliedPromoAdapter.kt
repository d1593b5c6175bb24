/*
 * Shows each cart item as an applied-promo row: the name and coupon code on two lines, then the
 * item's total gross amount. Each row's remove control carries its bound cart item in the view
 * tag. A click on that control builds an edit-cart request with the stored shop cart id and that
 * item's shop cart item id. The request and the item are then handed to the optional
 * removeCartItem callback. The adapter never changes its own list on removal; the list only
 * changes through setCartItems, which redraws every row.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.request.cart.GVEditCartItemRequest
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class AppliedPromoAdapter(
    private val activityContext: Context,
    private var cartItems: List<GVAddToCartResponse.AddToCartItem>?,
    private var removeCartItem: ((GVEditCartItemRequest, GVAddToCartResponse.AddToCartItem) -> Unit)? = null
) : RecyclerView.Adapter<AppliedPromoAdapter.AppliedPromoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppliedPromoViewHolder {
        return AppliedPromoViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_applied_promo, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AppliedPromoViewHolder, position: Int) {
        // This is reached only when getItemCount returned a positive count, which requires
        // cartItems to be non-null.
        val item = cartItems!![position]
        GVUtils.setTextSafely(
            holder.itemView.findViewById<GVTextView>(ViewIds.tvPromoName),
            item.name + "\n" + item.individualCouponCode
        )
        GVUtils.setTextSafely(holder.itemView.findViewById<GVTextView>(ViewIds.tvPromoAmount), item.totalGrossFull?.toString())
        // The tag is overwritten on every bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.findViewById<RelativeLayout>(ViewIds.rlRemovePromo)?.tag = item
        holder.itemView.findViewById<RelativeLayout>(ViewIds.rlRemovePromo)?.setOnClickListener {
            // The bound cart item is read back from the view's tag
            val item = holder.itemView.findViewById<RelativeLayout>(ViewIds.rlRemovePromo)?.tag as GVAddToCartResponse.AddToCartItem
            requestCartItemRemoval(item)
        }
    }

    /**
     * The request lists exactly one cart item. When removeCartItem is null, the request is built
     * and then discarded.
     */
    private fun requestCartItemRemoval(item: GVAddToCartResponse.AddToCartItem) {
        GVEditCartItemRequest().apply {
            shopcartId = AppPreferences.getShopCartId(activityContext)
            items = arrayListOf<GVEditCartItemRequest.CartItem>().also {
                it.add(GVEditCartItemRequest.CartItem().also {
                    it.setShopcartItemId(item.shopCartItemId)
                })
            }
            // Runs inside apply, so this refers to the request that was just filled in.
            removeCartItem?.invoke(this, item)
        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows rather than an exception.
        cartItems?.let {
            return cartItems!!.size
        }
        return 0
    }

    /**
     * A null list is accepted here, and the adapter then shows no rows.
     */
    fun setCartItems(cartItems: List<GVAddToCartResponse.AddToCartItem>?) {
        this.cartItems = cartItems
        notifyDataSetChanged()
    }

    fun getActivityContext(): Context {
        return activityContext
    }

    fun getCartItems(): List<GVAddToCartResponse.AddToCartItem>? {
        return cartItems
    }


    inner class AppliedPromoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
