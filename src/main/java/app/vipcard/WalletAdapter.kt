/*
 * Shows wallet items as cards, each sized to a fixed share of the screen width, and lets the user
 * pick one. A tap passes the card's first product to toggleSelection. That method rebuilds the
 * selection list, logs an analytics select-item event for a new pick and hands the list to the
 * registered listener. The adapter then rebinds every card. Binding highlights a card when the
 * selection holds an entry whose productId matches that card's first product, ignoring case. The
 * isTopUp flag chooses between the top-up and attraction branches and their analytics labels.
 */
package app.vipcard

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EcommerceAnalytics
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVAnalyticsData
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.formatNumber as formatAmount
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadIcon
import com.calretor.globalvillage.utils.show as showView
import kotlinx.android.synthetic.main.layout_item_mult_use_points.view.*
import kotlin.math.roundToInt

class WalletAdapter(
    private val activityContext: Activity,
    private var walletItems: List<GVAttractionData>? = null,
    private val isTopUp: Boolean = false
) : RecyclerView.Adapter<WalletAdapter.WalletViewHolder>() {

    /**
     * Entries built from tapped products and handed to the listener; bind reads this list to
     * decide which card is highlighted.
     */
    private var selectedItems = ArrayList<GVAttractionData>()
    /**
     * Products keyed by productId for the non-top-up branch; toggleSelection clears it before each
     * new pick, so it holds at most one entry.
     */
    private var selectedProducts = HashMap<String?, GVAttractionData.Product?>()

    private var onWalletClick: ((selectedItems: ArrayList<GVAttractionData>) -> Unit)? = null

    fun setOnWalletClickListener(onWalletClick: ((selectedItems: ArrayList<GVAttractionData>) -> Unit)?) {
        this.onWalletClick = onWalletClick
    }

    /**
     * Replaces the list but keeps the current selection, so a card in the new list whose first
     * productId matches stays highlighted.
     */
    fun updateWalletItems(walletItems: List<GVAttractionData>? = null) {
        this.walletItems = walletItems
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        // The !! only runs on a non-null list, because getItemCount reports 0 for a null list and
        // then no rows are bound.
        val walletItem = walletItems!![holder.adapterPosition]
        holder.bind(position, walletItem)

        // Measures with the current layout width as an exact size and an unbounded height, before
        // that width is replaced below.
        holder.itemView.measure(
            View.MeasureSpec.makeMeasureSpec(
                holder.itemView.layoutParams.width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )

        // Each item takes a fixed share of the screen width
        val layoutParams = holder.itemView.layoutParams
        // For example, a 1080 px screen gives 1080 / 2.5 = 432 px per card.
        layoutParams.width = (GVUtils.getScreenWidth(activityContext) / 2.5).roundToInt()
        holder.itemView.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_mult_use_points, parent, false)
        return WalletViewHolder(view)
    }

    /**
     * Clears only the highlight state: the listener is not called, and selectedProducts is left
     * for the next toggle to clear.
     */
    fun resetSelection() {
        selectedItems = ArrayList()
        notifyDataSetChanged()
    }

    private fun toggleSelection(
        walletItem: GVAttractionData?,
        product: GVAttractionData.Product?,
        position: Int
    ) {
        // Tapping the card that is already selected clears the whole selection and reports the
        // empty list, which acts as a deselect.
        val contains =
            selectedItems.firstOrNull { it.productId.equals(product?.productId, true) } != null

        if (contains) {
            selectedItems.clear()
            onWalletClick?.invoke(selectedItems)
            return
        }

        selectedProducts.clear()

        if (isTopUp) {
            walletItem?.products?.let { products ->
                val contains2 =
                    selectedItems.firstOrNull { it.productId.equals(product?.productId, true) } != null

                if (contains2) {
                    selectedItems.clear()
                } else {
                    val productId = products[0].productId
                    selectedItems = ArrayList()

                    // Name, count and amount are copied onto the product object itself, and only
                    // when the first product has an id.
                    if (productId != null) {
                        product?.name = walletItem.name
                        product?.count = walletItem.count
                        product?.amount = walletItem.amount?.toString()
                    }

                    val data = GVAttractionData()
                    data.quantity = 1
                    data.productId = product?.productId
                    data.id = walletItem.id
                    data.amount = product?.amount?.toDoubleOrNull()
                    data.name = product?.name
                    data.count = product?.count ?: 0
                    selectedItems.add(data)
                    // Analytics gets a one-based index, so the first card is logged at index 1.
                    trackSelection(walletItem, position + 1)
                }
            }
        } else {
            // If the first product has no id, nothing is stored and the listener receives an empty
            // list, though the pick is still tracked.
            walletItem?.products?.let { products ->
                val productId = products[0].productId
                selectedItems = ArrayList()

                if (selectedProducts.containsKey(productId)) {
                    selectedProducts.remove(productId)
                } else {
                    if (productId != null) {
                        product?.name = walletItem.name
                        product?.count = walletItem.count
                        product?.amount = walletItem.amount?.toString()
                        selectedProducts[productId] = product
                    }
                    trackSelection(walletItem, position + 1)
                }

                // Each stored product becomes a fresh entry with quantity 1 and the tapped item's
                // id.
                selectedProducts.forEach { (_, value) ->
                    val data = GVAttractionData()
                    data.quantity = 1
                    data.productId = value?.productId
                    data.id = walletItem.id
                    data.amount = value?.amount?.toDoubleOrNull()
                    data.name = value?.name
                    data.count = value?.count ?: 0
                    selectedItems.add(data)
                }
            }
        }

        // Reached after both branches, so every pick reports the new list, even when it is empty.
        onWalletClick?.invoke(selectedItems)
    }

    private fun trackSelection(walletItem: GVAttractionData, position: Int) {
        val GVAnalyticsData = GVAnalyticsData()
        GVAnalyticsData.itemId = walletItem.id //set product id
        // Falls back to the display name when no slug is set; the price below falls back to 0.0
        // when the amount is missing.
        GVAnalyticsData.itemName = walletItem.fieldSlug ?: walletItem.name //set product name
        GVAnalyticsData.currency = "AED"
        GVAnalyticsData.price =
            walletItem.amount ?: 0.0 //set price of the product
        GVAnalyticsData.index = position //product position in the listing
        GVAnalyticsData.itemBrand = "Example Park"
        var productListName: String? = null
        var productListCategory: String? = null
        // The mode sets the item category, the list name and the event name passed to the logger.
        if (isTopUp) {
            GVAnalyticsData.itemCategory = "top-up wonder pass"
            productListName = "Select a points package"
            productListCategory = "SelbeVanTopUp"
        } else {
            GVAnalyticsData.itemCategory = "attraction"
            productListName = "Multi-Use Points"
            productListCategory = "Attractions"
        }
        EcommerceAnalytics.logSelectItem(
            GVAnalyticsData,
            productListName,
            eventName = productListCategory,
            activity = activityContext
        )

    }

    /**
     * A null list counts as empty, so nothing is bound until updateWalletItems supplies items.
     */
    override fun getItemCount(): Int {
        return walletItems?.size ?: 0
    }

    inner class WalletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int, walletItem: GVAttractionData) {
            walletItem.products?.let { products ->
                val contains = selectedItems.firstOrNull {
                    it.productId.equals(
                        products[0].productId,
                        true
                    )
                } != null

                if (contains) {
                    itemView.clBackground.background = GVUtils.getCompatDrawable(
                        activityContext,
                        R.drawable.button_orange_stroke_white
                    )
                    itemView.tvPrice.setTextColor(
                        GVUtils.getCompatColor(
                            activityContext,
                            com.belsatra.outdoor.sdk.R.color.orange
                        )
                    )
                } else {
                    itemView.clBackground.background = GVUtils.getCompatDrawable(
                        activityContext,
                        R.drawable.button_solid_white_normal
                    )
                    itemView.tvPrice.setTextColor(
                        GVUtils.getCompatColor(
                            activityContext,
                            R.color.textColorBlack
                        )
                    )
                }
            }

            // The badge shows only for the exact value 1; otherwise the layout is hidden, so a
            // recycled view does not keep an old badge.
            if (walletItem.isBestDeal == 1) {
                GVUtils.setTextSafely(itemView.tvBestDealLabel, walletItem.bestDealLabel)
                itemView.bestDealIcon.loadIcon(activityContext, walletItem.bestDealIcon)
                itemView.beastDealLayout.showView()
            } else {
                itemView.beastDealLayout.hideView()
            }

            // The amount shown is the item's own amount, formatted, not the product amount stored
            // in the selection.
            GVUtils.setTextSafely(itemView.tvPrice, walletItem.amount?.formatAmount())
            GVUtils.setTextSafely(itemView.tvPointsName, walletItem.name)

            // The click handler captures the position from this bind; since each tap calls
            // notifyDataSetChanged, every row is rebound and gets a fresh handler.
            itemView.setOnClickListener {
                walletItem.products?.let { products ->
                    toggleSelection(walletItem, products[0], position)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
