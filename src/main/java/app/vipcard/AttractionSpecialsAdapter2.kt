/*
 * Shows attraction specials in a RecyclerView, each row with an image, title, HTML body, price,
 * points text, a quantity stepper and an optional premium checkbox. Stepper and checkbox clicks
 * write the new count or premium flag back into the row's GVAttractionData, which bind stores as
 * the tag of those buttons. They then match a product by comparing its price string with count
 * times unit price, and hand it to updateSelectedProducts. That method keeps the adapter-wide
 * selectedProducts map and sends a fresh list of every selection to specialClickListener. Plus
 * clicks also log an analytics event, and image or details clicks go to detailsClickListener.
 */
package app.vipcard

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EcommerceAnalytics
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVAnalyticsData
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.HtmlImageGetter2
import com.calretor.globalvillage.utils.formatNumber as formatAmount
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.loadRoundedImage as loadImage
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.utils.setVisibleOrGone as showIf
import com.calretor.globalvillage.views.GVCheckBox
import com.calretor.globalvillage.views.GVTextView

/**
 * A null suggestions list gives zero rows. isTopUp only changes the category and list labels sent
 * with analytics events.
 */
class AttractionSpecialsAdapter2(
    private val activity: Activity,
    private var suggestions: List<GVAttractionData>? = null,
    private val isTopUp: Boolean = false
) : RecyclerView.Adapter<AttractionSpecialsAdapter2.SpecialViewHolder>() {

    /**
     * Receives a newly built list of all current selections after every count or premium change;
     * nothing happens while it is null.
     */
    private var specialClickListener: ((ArrayList<GVAttractionData>) -> Unit)? = null
    /**
     * Shared by all rows: the last checkbox click in any row sets it, and every row passes it to
     * detailsClickListener.
     */
    private var premiumSelected: Boolean = false
    /**
     * Keyed by the first product id of each special, so one special never holds more than one
     * entry. A value can be null when no product price matched the chosen count. Entries live at
     * adapter level, so they survive row recycling.
     */
    val selectedProducts = HashMap<String, GVAttractionData.Product?>()
    /**
     * Called with the special, the shared premium flag and the count currently shown in that row.
     */
    private var detailsClickListener: ((GVAttractionData, Boolean, Int) -> Unit)? = null
    /**
     * Called on every checkbox click with the tagged special and the new checked state, before the
     * matching product is looked up.
     */
    private var premiumListener: ((GVAttractionData, Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_attratction_specials, parent, false)
        return SpecialViewHolder(view)
    }

    fun setPremiumListener(listener: ((GVAttractionData, Boolean) -> Unit)?) {
        premiumListener = listener
    }

    override fun onBindViewHolder(holder: SpecialViewHolder, position: Int) {
        // Data is read at holder.adapterPosition. The non-null assertion holds while rows exist,
        // because a null list yields a count of zero.
        holder.bind(position, suggestions!![holder.adapterPosition])
    }

    override fun getItemCount(): Int = suggestions?.size ?: 0

    fun setSpecialClickListener(listener: ((ArrayList<GVAttractionData>) -> Unit)?) {
        specialClickListener = listener
    }

    fun setDetailsClickListener(listener: ((GVAttractionData, Boolean, Int) -> Unit)?) {
        detailsClickListener = listener
    }

    /**
     * Rebinding all rows shows the counts and premium flags that click handlers wrote into the
     * data objects.
     */
    fun refreshItems() {
        notifyDataSetChanged()
    }

    fun updateRemainingSuggestions(remainingSuggestions: ArrayList<GVAttractionData>) {
        notifyDataSetChanged()
    }

    // Stores the chosen product under the special's first product id and reports all selections.
    private fun updateSelectedProducts(special: GVAttractionData?, product: GVAttractionData.Product?) {
        // A null special or a null products list leaves the map unchanged and does not call the
        // listener.
        if (special == null) return
        val products = special.products ?: return
        // The key is the first product's id even when a different or premium product was matched,
        // so regular and premium picks for one special replace each other. The products list must
        // not be empty.
        val productId = products[0].productId
        val temp = ArrayList<GVAttractionData>()

        if (selectedProducts.containsKey(productId)) {
            selectedProducts.remove(productId)
        }
        if (productId != null) {
            val name: String? =
                if (special.isCheckBoxEnabled) special.premium_product_title else special.name
            product?.name = name
            product?.count = special.count
            // A null product is still stored here, so a count with no price match keeps an entry
            // whose fields are all null.
            selectedProducts[productId] = product
        }
        // Dropping the entry at count zero means stepping from 1 down to 0 removes the special
        // from the reported list.
        if (special.count == 0) {
            selectedProducts.remove(productId)
        }
        // Rebuilt from every entry on each call, in HashMap order. Each item gets quantity 1 and
        // the upsellConfigId of the special that triggered this call.
        for (key in selectedProducts.entries) {
            val product1 = key.value
            val newData = GVAttractionData().apply {
                quantity = 1
                this.productId = product1?.productId
                // The product's amount string is parsed here; text that is not a number gives a
                // null amount.
                amount = product1?.amount?.toDoubleOrNull()
                name = product1?.name
                count = product1?.count ?: 0
                upsellConfigId = special.upsellConfigId
            }
            temp.add(newData)
        }

        specialClickListener?.invoke(temp)
    }

    /**
     * Builds a select-item analytics event for a plus click, using the special's unit price, the
     * 1-based row index and the new count as quantity.
     */
    private fun trackSelection(attractionData: GVAttractionData, index: Int, count: Int) {
        var productName: String? = null
        var product: GVAttractionData.Product? = null
        attractionData.products?.let { products ->
            product = products.firstOrNull { it?.amount?.toDoubleOrNull() == (attractionData.amount ?: 0.0) * count }
            if (product != null && product?.fieldSlug != null) {
                productName = product?.fieldSlug
                return@let
            }
            product = products.firstOrNull {
                it?.amount?.toDoubleOrNull() == (attractionData.amount ?: 0.0) * (attractionData.quantity ?: 0)
            }
            productName = product?.name
        }

        // The item name falls back to the plain name when fieldSlug is null, and a missing price
        // is sent as 0.0.
        val gvAnalyticsData = GVAnalyticsData().apply {
            itemId = attractionData.id
            this.itemName = attractionData.fieldSlug ?: attractionData.name
            this.currency = "AED"
            this.price = attractionData.amount ?: 0.0
            this.index = index
            this.quantity = count
            this.itemBrand = "Example Park"
            if (isTopUp) {
                this.itemCategory = "top-up wonder pass"
            } else {
                this.itemCategory = "attraction"
            }
        }
        val listTitle: String
        val listId: String

        // Top-up screens and attraction screens report under different list titles and ids.
        if (isTopUp) {
            listTitle = "Select special offers"
            listId = "SelbeVanTopUp"
        } else {
            listTitle = "Category Screen"
            listId = "Attractions"
        }
        EcommerceAnalytics.logSelectItem(
            gvAnalyticsData, listTitle, listId = listId, activity = activity
        )
    }

    inner class SpecialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every view is reset on each bind because holders are reused across rows; leaving any
         * branch out would show another row's values.
         */
        fun bind(position: Int, special: GVAttractionData) {
            itemView.findViewById<AppCompatImageView>(R.id.attractionImage)?.apply {
                loadImage(activity, special.images?.getOrNull(0), 15, R.drawable.empty_route_image)
            }
            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionTitle), special.name)
            val imageGetter = HtmlImageGetter2(activity, itemView.findViewById<GVTextView>(R.id.attractionBody))
            GVUtils.setHtmlTextEllipsized(
                itemView.findViewById<GVTextView>(R.id.attractionBody), special.body.orEmpty(), SpecialLinkClickListener(), imageGetter
            )
            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount), special.count.toString())
            // Tagging the plus, minus and checkbox views with the special lets their click
            // handlers change this same data object.
            itemView.findViewById<View>(R.id.attractionSpecialPlus)?.tag = special
            itemView.findViewById<View>(R.id.attractionSpecialMinus)?.tag = special
            itemView.findViewById<View>(R.id.premiumProductCheckBox)?.tag = special
            itemView.findViewById<GVCheckBox>(R.id.premiumProductCheckBox).showIf(special.hasPremiumProducts)
            // The tag is the special just set, so this reads its stored premium flag. A checked
            // premium row shows the premium price; otherwise the regular amount is shown.
            if ((itemView.findViewById<GVCheckBox>(R.id.premiumProductCheckBox)?.tag as GVAttractionData).isCheckBoxEnabled) {
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionAmount), special.premiumAmount?.formatAmount())
                itemView.findViewById<GVCheckBox>(R.id.premiumProductCheckBox).isChecked = true
                // showsDetails text takes priority over the points-per-person text, and the points
                // view is hidden when neither is present.
                if (special.showsDetails != null) {
                    itemView.findViewById<GVTextView>(R.id.attractionPoints)?.show()
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionPoints), special.showsDetails)
                } else if (special.pointsPerPerson != null) {
                    GVUtils.setTextSafely(
                        itemView.findViewById<GVTextView>(R.id.attractionPoints), special.premium_points + " " + activity.resources.getString(R.string.points_per_person)
                    )
                } else {
                    itemView.findViewById<GVTextView>(R.id.attractionPoints)?.hide()
                }
            } else {
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionAmount), special.amount?.formatAmount())
                itemView.findViewById<GVCheckBox>(R.id.premiumProductCheckBox).isChecked = false
                if (special.showsDetails != null) {
                    itemView.findViewById<GVTextView>(R.id.attractionPoints)?.show()
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionPoints), special.showsDetails)
                } else if (special.pointsPerPerson != null) {
                    GVUtils.setTextSafely(
                        itemView.findViewById<GVTextView>(R.id.attractionPoints), special.pointsPerPerson.toString() + " " + activity.resources.getString(R.string.points_per_person)
                    )
                } else {
                    itemView.findViewById<GVTextView>(R.id.attractionPoints)?.hide()
                }
            }
            // Minus is disabled at count 0, so the count cannot be stepped below zero from the
            // button.
            applyEnabledState(itemView.findViewById<AppCompatImageView>(R.id.attractionSpecialMinus), special.count > 0)
            // Each bind replaces the listeners, so the captured special and position always belong
            // to the row's current item.
            itemView.findViewById<View>(R.id.attractionSpecialPlus)?.setOnClickListener { view ->
                onIncrementClick(special, position, view)
            }
            itemView.findViewById<View>(R.id.attractionSpecialMinus)?.setOnClickListener { view ->
                onDecrementClick(view)
            }
            itemView.findViewById<GVTextView>(R.id.viewDetails).showIf(special.isDetailEnabled == true)
            itemView.findViewById<GVTextView>(R.id.viewDetails)?.hide()
            GVUtils.setTextSafely(itemView.findViewById<GVCheckBox>(R.id.premiumProductCheckBox), special.premiumCheckboxTitle)
            itemView.findViewById<GVCheckBox>(R.id.premiumProductCheckBox)?.setOnClickListener { view ->
                onCheckBoxClick(special, view)
            }
            itemView.findViewById<GVTextView>(R.id.viewDetails)?.setOnClickListener { view ->
                onViewDetailsClick(special, view)
            }
            itemView.findViewById<AppCompatImageView>(R.id.attractionImage)?.setOnClickListener { view ->
                onItemClick(special, view)
            }
        }

        /**
         * Only specials with isDetailEnabled set react to image taps. The count is parsed from the
         * displayed text, which this class only ever sets to integer strings.
         */
        private fun onItemClick(special: GVAttractionData, view: View) {
            if (special.isDetailEnabled == true) {
                detailsClickListener?.invoke(
                    special,
                    premiumSelected,
                    GVUtils.getViewText(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount))?.toInt() ?: 0
                )
            }
        }

        /**
         * Unlike an image tap, this path does not check isDetailEnabled.
         */
        private fun onViewDetailsClick(special: GVAttractionData, view: View) {
            detailsClickListener?.invoke(
                special,
                premiumSelected,
                GVUtils.getViewText(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount))?.toInt() ?: 0
            )
        }

        /**
         * By the time this runs the click has already toggled the checkbox, so its checked state
         * becomes the new premium flag on the data and the shared premiumSelected.
         */
        private fun onCheckBoxClick(special: GVAttractionData, view: View) {
            val state = itemView.findViewById<GVCheckBox>(R.id.premiumProductCheckBox)?.tag as GVAttractionData
            val txt = itemView.findViewById<GVCheckBox>(R.id.premiumProductCheckBox).isChecked
            state.isCheckBoxEnabled = txt
            premiumSelected = txt
            // Unit prices are truncated to Int before multiplying, so a fractional price such as
            // 99.5 is matched as 99.
            var amt = state.amount?.toInt() ?: 0
            var products: List<GVAttractionData.Product>? = state.products
            premiumListener?.invoke(state, txt)

            // With premium on, both the product list and the unit price switch to their premium
            // versions before matching.
            if (state.isCheckBoxEnabled) {
                products = state.premiumProducts
                amt = state.premiumAmount?.toInt() ?: 0

                if (special.premium_points != null) {
                    itemView.findViewById<GVTextView>(R.id.attractionPoints)?.show()
                    GVUtils.setTextSafely(
                        itemView.findViewById<GVTextView>(R.id.attractionPoints),
                        special.premium_points.toString() + " " + activity.resources.getString(R.string.points_per_person)
                    )
                } else if (special.pointsPerPerson != null) {
                    itemView.findViewById<GVTextView>(R.id.attractionPoints)?.show()
                    GVUtils.setTextSafely(
                        itemView.findViewById<GVTextView>(R.id.attractionPoints),
                        special.pointsPerPerson.toString() + " " + activity.resources.getString(R.string.points_per_person)
                    )
                } else {
                    itemView.findViewById<GVTextView>(R.id.attractionPoints)?.hide()
                }
            } else {
                if (special.premium_points != null) {
                    itemView.findViewById<GVTextView>(R.id.attractionPoints)?.show()
                    GVUtils.setTextSafely(
                        itemView.findViewById<GVTextView>(R.id.attractionPoints),
                        special.premium_points.toString() + " " + activity.resources.getString(R.string.points_per_person)
                    )
                } else if (special.pointsPerPerson != null) {
                    itemView.findViewById<GVTextView>(R.id.attractionPoints)?.show()
                    GVUtils.setTextSafely(
                        itemView.findViewById<GVTextView>(R.id.attractionPoints),
                        special.pointsPerPerson.toString() + " " + activity.resources.getString(R.string.points_per_person)
                    )
                } else {
                    itemView.findViewById<GVTextView>(R.id.attractionPoints)?.hide()
                }
            }
            // Matches by exact string equality. For example, count 2 with premium amount 150.0
            // gives amt 150 and looks for an amount of exactly "300"; a product stored as "300.0"
            // would not match, and null is passed on.
            val product: GVAttractionData.Product? = products?.firstOrNull { it.amount.equals((state.count * amt).toString(), ignoreCase = true) }
            updateSelectedProducts(state, product)
        }

        /**
         * The new count is the shown count minus one. Plus is re-enabled because the count has
         * just dropped below whatever limit disabled it.
         */
        private fun onDecrementClick(view: View) {
            val count = GVUtils.getViewText(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount))?.toInt() ?: 0
            val newCount = count - 1
            applyEnabledState(itemView.findViewById<AppCompatImageView>(R.id.attractionSpecialPlus), true)
            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount), newCount.toString())
            applyEnabledState(itemView.findViewById<AppCompatImageView>(R.id.attractionSpecialMinus), newCount > 0)

            // The tag is the special set in bind, so the changed count is stored on the row's data
            // object and survives a rebind.
            val specialData = view.tag as GVAttractionData
            specialData.count = newCount
            var amt = specialData.amount?.toInt() ?: 0
            var products: List<GVAttractionData.Product>? = specialData.products
            if (specialData.isCheckBoxEnabled) {
                products = specialData.premiumProducts
                amt = specialData.premiumAmount?.toInt() ?: 0
            }
            val product: GVAttractionData.Product? = products?.firstOrNull { it.amount.equals((newCount * amt).toString(), ignoreCase = true) }
            updateSelectedProducts(specialData, product)
        }

        /**
         * The new count is checked against GVUtils.getRemainingQuantity, with quantityMax
         * defaulting to 10 when missing.
         */
        private fun onIncrementClick(special: GVAttractionData, position: Int, view: View) {
            val newCount = (GVUtils.getViewText(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount))?.toInt() ?: 0) + 1

            // Reaching the limit exactly applies the count and disables plus. For example, with 3
            // remaining and 2 shown, newCount is 3, so plus greys out and the product for 3 is
            // selected.
            if (newCount == GVUtils.getRemainingQuantity(special.quantityMax ?: 10, special.productId)) {
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount), newCount.toString())
                applyEnabledState(itemView.findViewById<AppCompatImageView>(R.id.attractionSpecialPlus), false)
                val specialData = view.tag as GVAttractionData
                specialData.count = newCount
                var amt = specialData.amount?.toInt() ?: 0
                var products: List<GVAttractionData.Product>? = specialData.products
                if (specialData.isCheckBoxEnabled) {
                    products = specialData.premiumProducts
                    amt = specialData.premiumAmount?.toInt() ?: 0
                }
                val product: GVAttractionData.Product? = products?.firstOrNull { it.amount.equals((newCount * amt).toString(), ignoreCase = true) }
                updateSelectedProducts(specialData, product)
            } else if (newCount < GVUtils.getRemainingQuantity(special.quantityMax ?: 10, special.productId)) {
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount), newCount.toString())
                applyEnabledState(itemView.findViewById<AppCompatImageView>(R.id.attractionSpecialPlus), true)
                applyEnabledState(itemView.findViewById<AppCompatImageView>(R.id.attractionSpecialMinus), newCount > 0)

                val specialData = view.tag as GVAttractionData
                specialData.count = newCount
                var amt = specialData.amount?.toInt() ?: 0
                var products: List<GVAttractionData.Product>? = specialData.products
                if (specialData.isCheckBoxEnabled) {
                    products = specialData.premiumProducts
                    amt = specialData.premiumAmount?.toInt() ?: 0
                }
                val product: GVAttractionData.Product? = products?.firstOrNull { it.amount.equals((newCount * amt).toString(), ignoreCase = true) }
                updateSelectedProducts(specialData, product)
            } else {
                applyEnabledState(itemView.findViewById<AppCompatImageView>(R.id.attractionSpecialPlus), false)
            }
            // Runs in all three branches, so an analytics event is logged with newCount even when
            // the limit blocked the change.
            trackSelection(view.tag as GVAttractionData, position + 1, newCount)
        }

        /**
         * A disabled button is drawn at 30% opacity and an enabled one at full opacity; a null
         * view is ignored.
         */
        private fun applyEnabledState(view: View?, isEnabled: Boolean) {
            view?.isEnabled = isEnabled
            if (isEnabled) {
                view?.alpha = 1.toFloat()
            } else {
                view?.alpha = 0.3f
            }
        }
    }
}
