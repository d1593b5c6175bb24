/*
 * Shows one card per attraction product in a RecyclerView, where the user can switch a product
 * between its base and premium variants and change the quantity. Each bind fills the card from the
 * product at that position and the matching upgrade group entry, then attaches click handlers that
 * change the shared product objects. Every card, plus or minus, or toggle change calls
 * updateSelection. updateSelection keeps a map of chosen variants keyed by product id and sends a
 * fresh list of selected items to onItemClick. A toggle, or a premium row dropping to zero, also
 * redraws the whole list.
 */
package com.calretor.globalvillage.adapters.attraction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds.Id as V
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.response.attaction.GVAttractionResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.HtmlImageGetter2
import com.calretor.globalvillage.utils.ellipsizeAfterMaxLines as ellipsizeText
import com.calretor.globalvillage.utils.formatNumber as formatPrice
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadShapeableImage
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.GVTextView
import com.calretor.globalvillage.utils.ItemLinkClickListener
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * premiumProductList supplies the rows and is changed in place by the click handlers. upgradeGroup
 * is read at the same index for the title, label and icon, so a shorter or null group only drops
 * those extras. onItemClick receives the rebuilt selection after every change.
 */
class AttractionUpgradeAdapter(
    private val activityContext: Context,
    val premiumProductList: List<GVAttractionData>? = null,
    val upgradeGroup: List<GVAttractionResponse.AttractionGroup>?,
    val onItemClick: ((ArrayList<GVAttractionData>) -> Unit)? = null
) : RecyclerView.Adapter<AttractionUpgradeAdapter.UpgradeViewHolder>() {

    /**
     * Maps the product id of a row's first base product to the chosen variant, with that variant's
     * name and count overwritten. Entries whose count reaches zero are removed, so the map only
     * holds rows the user currently has quantity on.
     */
    private var selectedProductsItems =
        HashMap<String, GVAttractionData.Product?>()

    /**
     * Holds one card view. All wiring is redone in bind, so a recycled holder takes its listeners
     * and styling from the row it is bound to now.
     */
    inner class UpgradeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        // Reads state from two places: productList fields for flags and prices, and the counter
        // text view for the current quantity. Handlers defined here capture this call's
        // productList, position and itemView.
        fun bind(position: Int) {

            // Hides the divider only on the last row. With an empty or null list the target index
            // is -1, which no bound position matches.
            if (position == (premiumProductList?.size ?: 0) - 1) {
                itemView.findViewById<View>(V.upgradeDivider).hideView()
            } else {
                itemView.findViewById<View>(V.upgradeDivider).showView()
            }
            // Positions past the end of the list bind nothing, so the card keeps whatever a
            // previous bind left on it.
            premiumProductList?.getOrNull(position)?.let { productList ->
                itemView.findViewById<CardView>(V.premiumItemCard).tag = position
                with(GVUtils) {
                    itemView.findViewById<AppCompatTextView>(V.premiumItemTitle).setTextSafely(
                        upgradeGroup?.getOrNull(position)?.title ?: productList.name
                    )
                    itemView.findViewById<AppCompatTextView>(V.premiumItemName)
                        .setTextSafely(productList.name)

                    itemView.findViewById<AppCompatTextView>(V.upgradeProductLabel)
                        .setTextSafely(upgradeGroup?.getOrNull(position)?.upgradeProductLabel)
                    itemView.findViewById<AppCompatImageView>(V.upgrade_product_icon).loadImage(
                        activityContext,
                        upgradeGroup?.getOrNull(position)?.upgradeProductIcon
                    )

                    // The label row is hidden for a null, empty or whitespace-only label, even
                    // though the icon load above still runs.
                    if (upgradeGroup?.getOrNull(position)?.upgradeProductLabel.isNullOrBlank()) {
                        itemView.findViewById<LinearLayout>(V.upgradeProductLabelLayout)?.hideView()
                    } else {
                        itemView.findViewById<LinearLayout>(V.upgradeProductLabelLayout)?.showView()
                    }

                    itemView.findViewById<GVTextView>(V.premiumItemAmount)
                        .setTextSafely(productList.amount?.formatPrice())
                    // The image getter is tied to the description view so inline HTML images load
                    // into that view. A null body renders as an empty string, and the text is then
                    // cut to the maximum line count.
                    HtmlImageGetter2(
                        activityContext,
                        itemView.findViewById<AppCompatTextView>(V.premiumItemDescription)
                    ).also { imageGetter ->
                        itemView.findViewById<AppCompatTextView>(V.premiumItemDescription)
                            .setHtmlTextEllipsized(
                                productList.body ?: "",
                                ItemLinkClickListener(),
                                imageGetter
                            )
                        itemView.findViewById<AppCompatTextView>(V.premiumItemDescription).ellipsizeText()
                    }
                    itemView.findViewById<ShapeableImageView>(V.premiumItemImage).loadShapeableImage(
                        activityContext,
                        productList.images?.getOrNull(0)
                    )
                    // Only products with premium variants use the expandable section. Whether it
                    // opens depends on the number shown in the counter view, not on
                    // productList.count.
                    if (productList.hasPremiumProducts) {
                        if (((itemView.findViewById<GVTextView>(V.premiumItemCount).getViewText()?.toInt()
                                ?: 0) > 0)
                        ) {
                            itemView.findViewById<ExpandableLayout>(V.premiumItemExpandLayout)?.expand()
                        } else {
                            itemView.findViewById<ExpandableLayout>(V.premiumItemExpandLayout)?.collapse()
                        }
                        itemView.findViewById<GVTextView>(V.aedPremium)
                            .setTextSafely((activityContext.resources.getString(R.string.aed)))
                        // A tile price string takes the place of the formatted premium amount and
                        // hides the separate AED label. Without one, AED is shown next to the
                        // formatted premium amount.
                        productList.premiumProductTilePrice?.let {
                            itemView.findViewById<GVTextView>(V.aedPremium).hideView()
                            itemView.findViewById<GVTextView>(V.premiumItemPrice).setTextSafely(it)
                        } ?: run {
                            itemView.findViewById<GVTextView>(V.aedPremium).showView()
                            itemView.findViewById<GVTextView>(V.premiumItemPrice)
                                .setTextSafely(productList.premiumAmount?.formatPrice())
                        }
                    } else {
                        itemView.findViewById<ExpandableLayout>(V.premiumItemExpandLayout).collapse()
                    }
                    // isCheckBoxEnabled means the premium variant is selected. Orange stroke and
                    // orange text mark it, while the white card with blue and black text marks the
                    // base variant.
                    if (productList.isCheckBoxEnabled) {
                        itemView.findViewById<CardView>(V.premiumItemCard)
                            .setBackground(
                                activityContext.getCompatDrawable(
                                    R.drawable.button_orange_stroke_white
                                )
                            )
                        itemView.findViewById<GVTextView>(V.premiumProductTitle)
                            .setTextColor(activityContext.getCompatColor(R.color.orange))
                        itemView.findViewById<GVTextView>(V.aedPremium)
                            .setTextColor(
                                activityContext.getCompatColor(R.color.orange_theme)
                            )
                        itemView.findViewById<GVTextView>(V.premiumItemPrice)
                            .setTextColor(activityContext.getCompatColor(R.color.orange_theme))
                    } else {
                        itemView.findViewById<CardView>(V.premiumItemCard).setBackground(
                            activityContext.getCompatDrawable(R.drawable.button_solid_white_normal)
                        )
                        itemView.findViewById<GVTextView>(V.premiumProductTitle).setTextColor(
                            activityContext.getCompatColor(R.color.textColorBlue)
                        )
                        itemView.findViewById<GVTextView>(V.aedPremium).setTextColor(
                            activityContext.getCompatColor(R.color.textColorBlack)
                        )
                        itemView.findViewById<GVTextView>(V.premiumItemPrice).setTextColor(
                            activityContext.getCompatColor(R.color.textColorBlack)
                        )
                    }

                    val count: Int =
                        itemView.findViewById<GVTextView>(V.premiumItemCount).getViewText()?.toInt() ?: 0

                    // When premium is selected, the summary row shows the after-selection label
                    // and the premium amount. Otherwise it shows the base name and base amount,
                    // and in both cases the summary layout stays visible.
                    if (productList.isCheckBoxEnabled) {
                        itemView.findViewById<AppCompatTextView>(V.premiumPriceLabel)
                            .setTextSafely(productList.priceLabelAfterSelection)

                        itemView.findViewById<GVTextView>(V.premiumPriceValue)
                            .setTextSafely(productList.premiumAmount?.formatPrice())
                        productList.premiumProductTilePrice?.let {
                            itemView.findViewById<GVTextView>(V.aedPremium).hideView()
                            itemView.findViewById<GVTextView>(V.premiumItemPrice)
                                .setTextSafely(productList.premiumProductTilePrice)
                        } ?: run {
                            itemView.findViewById<GVTextView>(V.aedPremium).showView()
                            itemView.findViewById<GVTextView>(V.premiumItemPrice)
                                .setTextSafely(productList.premiumAmount?.formatPrice())
                        }
                        itemView.findViewById<GVTextView>(V.aedPremium)
                            .setTextSafely((activityContext.resources.getString(R.string.aed)))
                        itemView.findViewById<LinearLayout>(V.premiumProductCompoLayout).showView()

                    } else {
                        itemView.findViewById<AppCompatTextView>(V.premiumPriceLabel)
                            .setTextSafely(productList.name)
                        itemView.findViewById<GVTextView>(V.premiumPriceValue)
                            .setTextSafely(productList.amount?.formatPrice())
                        itemView.findViewById<LinearLayout>(V.premiumProductCompoLayout).showView()
                    }


                    itemView.findViewById<AppCompatImageView>(V.premiumItemProductImage).loadImage(
                        activityContext,
                        productList.images?.getOrNull(0)
                    )
                    itemView.findViewById<GVTextView>(V.premiumProductTitle)
                        .setTextSafely(productList.premium_product_title)

                    // Flips the row between base and premium, then picks the variant that matches
                    // the current count. For example, a count of 2 with a unit amount of 50 looks
                    // for a variant whose amount string equals "100", compared case-insensitively.
                    // If nothing matches, null is stored for this product.
                    fun onCheckBoxClicked(view: View?) {
                        val position = view?.tag as Int
                        // The index comes from the card tag set during bind, so the card must have
                        // been bound before it is clicked.
                        premiumProductList?.get(position)?.apply {
                            isCheckBoxEnabled = !isCheckBoxEnabled

                            val count: Int =
                                itemView.findViewById<GVTextView>(V.premiumItemCount).getViewText()?.toInt() ?: 0
                            premiumProductList?.get(position)?.apply {
                                this.count = count
                                val p =
                                    if (this.isCheckBoxEnabled) this.premiumProducts else this.products
                                val amount =
                                    (if (this.isCheckBoxEnabled) this.premiumAmount else this.amount)?.toInt()
                                        ?: 0
                                updateSelection(
                                    this,
                                    p?.find { it.amount.equals((count * amount).toString(), ignoreCase = true) }
                                )
                            }
                            // Redraws every row so the card colours, prices and expansion all
                            // follow the new flag.
                            notifyDataSetChanged()
                        }
                    }

                    // The limit is GVUtils.getRemainingQuantity called with quantityMax, or 10
                    // when that is null, and the product id. With a limit of 3: going from 2 to 3
                    // writes 3 and disables plus, and going from 1 to 2 writes 2 and keeps plus
                    // enabled. If the counter already shows 3, the step to 4 only disables plus
                    // and leaves the shown number unchanged.
                    fun onPlusClicked(view: View?) {
                        var count: Int =
                            itemView.findViewById<GVTextView>(V.premiumItemCount).getViewText()?.toInt() ?: 0
                        count++
                        if (count == GVUtils.getRemainingQuantity(
                                productList.quantityMax ?: 10, productList.productId
                            )
                        ) {
                            itemView.findViewById<GVTextView>(V.premiumItemCount).setTextSafely(
                                count.toString()
                            )
                            itemView.findViewById<AppCompatImageView>(V.premiumItemPlus).setEnabledWithAlpha(false)

                            (view?.tag as GVAttractionData).apply {
                                this.count = count
                                val p =
                                    if (this.isCheckBoxEnabled) this.premiumProducts else this.products
                                val amount =
                                    (if (this.isCheckBoxEnabled) this.premiumAmount else this.amount)?.toInt()
                                        ?: 0
                                updateSelection(
                                    this,
                                    p?.find { it.amount.equals((count * amount).toString(), ignoreCase = true) }
                                )
                            }
                        } else {
                            // Below the limit, minus is enabled whenever the new count is above
                            // zero.
                            if (count < GVUtils.getRemainingQuantity(
                                    productList.quantityMax ?: 10, productList.productId
                                )
                            ) {
                                itemView.findViewById<GVTextView>(V.premiumItemCount)
                                    .setTextSafely(count.toString())
                                itemView.findViewById<AppCompatImageView>(V.premiumItemPlus)
                                    .setEnabledWithAlpha(true)
                                itemView.findViewById<AppCompatImageView>(V.premiumItemMinus)
                                    .setEnabledWithAlpha(count > 0)

                                (view?.tag as GVAttractionData).apply {
                                    this.count = count
                                    val p =
                                        if (this.isCheckBoxEnabled) this.premiumProducts else this.products
                                    val amount =
                                        (if (this.isCheckBoxEnabled) this.premiumAmount else this.amount)?.toInt()
                                            ?: 0
                                    updateSelection(
                                        this,
                                        p?.find { it.amount.equals((count * amount).toString(), ignoreCase = true) }
                                    )
                                }
                            } else {
                                itemView.findViewById<AppCompatImageView>(V.premiumItemPlus)
                                    .setEnabledWithAlpha(false)
                            }
                        }

                        // This uses the incremented local count even when the limit branch did not
                        // write it back to the counter.
                        if (productList.hasPremiumProducts) {
                            if (count > 0) {
                                itemView.findViewById<ExpandableLayout>(V.premiumItemExpandLayout)?.expand()
                            } else {
                                itemView.findViewById<ExpandableLayout>(V.premiumItemExpandLayout)?.collapse()
                            }
                        } else {
                            itemView.findViewById<ExpandableLayout>(V.premiumItemExpandLayout).collapse()
                        }
                    }

                    // clicking the card toggles the premium selection and redraws the list
                    itemView.findViewById<CardView>(V.premiumItemCard).setOnClickListener {
                        onCheckBoxClicked(it)
                    }

                    // These tags must be set before any click, because the plus and minus handlers
                    // cast view.tag to GVAttractionData.
                    itemView.findViewById<View>(V.premiumItemPlus)?.tag = productList
                    itemView.findViewById<View>(V.premiumItemMinus)?.tag = productList
                    // The minus button starts disabled at zero. Disabling it there is what keeps
                    // the minus handler, which has no lower-bound check, from going below zero.
                    itemView.findViewById<AppCompatImageView>(V.premiumItemMinus)
                        .setEnabledWithAlpha(productList.count > 0)

                    // Lowers the counter by one, always re-enables plus, and enables minus only
                    // while the count stays above zero. The selection is updated first with the
                    // new count, and a count of zero removes the row from the map.
                    fun onMinusClicked(view: View?) {
                        var count: Int =
                            itemView.findViewById<GVTextView>(V.premiumItemCount).getViewText()?.toInt() ?: 0
                        count--
                        itemView.findViewById<AppCompatImageView>(V.premiumItemPlus).setEnabledWithAlpha(true)
                        itemView.findViewById<GVTextView>(V.premiumItemCount).setTextSafely(count.toString())
                        itemView.findViewById<AppCompatImageView>(V.premiumItemMinus).setEnabledWithAlpha(count > 0)

                        (view?.tag as GVAttractionData).apply {
                            this.count = count
                            val p =
                                if (this.isCheckBoxEnabled) this.premiumProducts else this.products
                            val amount =
                                (if (this.isCheckBoxEnabled) this.premiumAmount else this.amount)?.toInt()
                                    ?: 0
                            updateSelection(
                                this,
                                p?.find { it.amount.equals((count * amount).toString(), ignoreCase = true) }
                            )
                        }

                        if (productList.hasPremiumProducts) {
                            if (count > 0) {
                                itemView.findViewById<ExpandableLayout>(V.premiumItemExpandLayout)?.expand()
                            } else {
                                // When a premium row reaches zero, its premium flag is cleared and
                                // the list is redrawn, so the card falls back to the base styling.
                                // The position used here is the one captured from bind.
                                premiumProductList?.get(position)?.isCheckBoxEnabled = false
                                itemView.findViewById<ExpandableLayout>(V.premiumItemExpandLayout)?.collapse()
                                notifyDataSetChanged()
                            }
                        } else {
                            itemView.findViewById<ExpandableLayout>(V.premiumItemExpandLayout).collapse()
                        }

                    }

                    itemView.findViewById<View>(V.premiumItemMinus)?.setOnClickListener {
                        onMinusClicked(it)
                    }

                    itemView.findViewById<View>(V.premiumItemPlus)?.setOnClickListener {
                        onPlusClicked(it)
                    }
                    // Sets each card to half the screen width minus 130. For a width of 1080 this
                    // gives 410.
                    itemView.findViewById<CardView>(V.premiumItemCard).layoutParams.width =
                        (GVUtils.getScreenWidth(activityContext) / 2) - 130
                }
            }
        }
    }

    /**
     * Does nothing when the product has no base product list. Any earlier entry for the key is
     * dropped first, so each product has at most one entry.
     */
    private fun updateSelection(product: GVAttractionData?, item: GVAttractionData.Product?) {
        product?.products?.let { products ->
            val productId = products[0].productId
            val list = ArrayList<GVAttractionData>()
            if (selectedProductsItems.containsKey(productId)) {
                selectedProductsItems.remove(productId)
            }
            // The matched variant is renamed to the premium title or the base name, depending on
            // the current flag, and takes the product's count. Because it is the variant object
            // itself, those fields change on the product list too.
            productId?.let {
                if (product.isCheckBoxEnabled) {
                    item?.name = product.premium_product_title
                } else {
                    item?.name = product.name
                }
                item?.count = product.count
                selectedProductsItems[productId] = (item)
            }

            // A zero count removes the entry that was just stored, so the callback list leaves the
            // product out.
            if (product.count == 0) {
                selectedProductsItems.remove(productId)
            }

            // Builds new GVAttractionData objects for the callback, each with quantity 1. The
            // amount string is parsed to a double and becomes null if it is not numeric. A key
            // stored with a null variant still adds an entry with null fields and a count of 0.
            selectedProductsItems.entries.forEach {
                val product = GVAttractionData()
                product.quantity = 1
                product.productId = it.value?.productId
                product.amount = it.value?.amount?.toDoubleOrNull()
                product.name = it.value?.name
                product.count = it.value?.count ?: 0
                list.add(product)
            }

            // The whole current selection is sent every time, not just the changed row.
            onItemClick?.invoke(list)
        }
    }

    //selectedProductsItems contains items whose count is more than 0, other data deleted
    override fun onBindViewHolder(holder: UpgradeViewHolder, position: Int) {
        // Binds using the holder's adapter position instead of the position argument, and bind
        // reads both lists at that index.
        holder.bind(holder.bindingAdapterPosition)
    }

    /**
     * Row count follows premiumProductList only. A null list shows no rows.
     */
    override fun getItemCount() = premiumProductList?.size ?: 0

    /**
     * Inflated against the parent for layout params but not attached, as RecyclerView attaches the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpgradeViewHolder {
        return UpgradeViewHolder(
            LayoutInflater.from(activityContext)
                .inflate(
                    R.layout.layout_item_attraction_upgrade_adapter,
                    parent,
                    false
                )
        )
    }

    /**
     * Disabled views are dimmed to 30% opacity and enabled ones restored to full. A null view is
     * ignored.
     */
    private fun View?.setEnabledWithAlpha(enable: Boolean) {
        this?.isEnabled = enable
        this?.alpha = if (enable) 1.0f else 0.3f
    }
}
