/*
 * RecyclerView adapter that lists attraction specials, each row with an image, a count stepper, a
 * premium checkbox, a points line and a details link. Each bind stores the row's GVAttractionData
 * in the tags of its stepper and checkbox views, so click handlers change that same object's count
 * and isCheckBoxEnabled in place. After each change a handler looks for the product whose amount
 * string equals count times the unit price. updateSelectedProducts then records it in an
 * adapter-wide map and sends the rebuilt selection to the special listener. Increment taps also
 * log an analytics select-item event, and premiumSelected is shared by all rows and passed to the
 * details listener.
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
import com.calretor.globalvillage.utils.formatNumber as formatAmount
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.loadRoundedImage as loadImage
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisible
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.GVCheckBox
import com.calretor.globalvillage.views.GVTextView

/**
 * items may be null, and getItemCount then reports 0 rows; topUp only changes the category,
 * context and event name sent by trackSelection.
 */
class AttractionSpecialsAdapter(
    private val activity: Activity,
    private var items: List<GVAttractionData>? = null,
    private var topUp: Boolean = false
) : RecyclerView.Adapter<AttractionSpecialsAdapter.SpecialViewHolder>(){

    /**
     * Set by whichever row's checkbox was clicked last, so one row's premium state is passed to
     * the details listener of every row.
     */
    private var premiumSelected = false
    /**
     * Receives the whole current selection on each stepper or checkbox change, not only the row
     * that changed.
     */
    private var  specialClickListener: ((ArrayList<GVAttractionData>)-> Unit)? = null
    /**
     * Called with the special, the adapter-wide premium flag and the count read from the row's
     * count text.
     */
    private var detailsClickListener :((GVAttractionData,Boolean,Int)->Unit)? = null
    /**
     * Called before the checkbox handler looks up a product, with the state the checkbox already
     * shows.
     */
    private var  premiumClickListener: ((GVAttractionData,Boolean)-> Unit)? = null

    /**
     * Keyed by the productId of the first entry in a special's products list, so each special
     * holds at most one entry; the value is null when no product amount matched.
     */
    private val selectedProducts = HashMap<String?, GVAttractionData.Product?>()

    fun setOnSpecialClickListener(onSpecialClick: ((ArrayList<GVAttractionData>) -> Unit)?) {
        specialClickListener = onSpecialClick
    }

    fun setOnDetailsClickListener(onDetailsClick: ((GVAttractionData, isChecked: Boolean, itemCount: Int) -> Unit)?) {
        detailsClickListener = onDetailsClick
    }

    fun setOnPremiumClickListener(isPremiumInvoke: ((GVAttractionData, isChecked: Boolean) -> Unit)?) {
        premiumClickListener = isPremiumInvoke
    }

    /**
     * Disabled views are dimmed to 30% opacity, so the dimming shows exactly when a stepper button
     * stops taking clicks.
     */
    private fun updateViewEnabled(view: View?, enabled: Boolean) {
        view?.isEnabled = enabled
        view?.alpha = if (enabled) 1.0f else 0.3f
    }


    inner class SpecialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Rebuilds all row state from the model, so counts and the checkbox state survive
         * recycling; each call replaces the previous click listeners on the reused views.
         */
        fun bind(position: Int, special: GVAttractionData) {

            itemView.findViewById<AppCompatImageView>(R.id.st_item_image)?.apply {
                loadImage(this, activity, special.image, radius = 15, placeholderRes = R.drawable.empty_route_image)
            }
            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.ago_attraction_special_title), special.name)
            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount), special.count.toString())
            // These tags hold the same object as special, so changes made through a tag are seen
            // by later binds of this position.
            itemView.findViewById<View>(R.id.special_inc)?.tag = special
            itemView.findViewById<View>(R.id.special_dec)?.tag = special
            itemView.findViewById<View>(R.id.premiumProductCheckBox)?.tag = special
            itemView.findViewById<GVCheckBox>(R.id.premiumProductCheckBox).setVisible(special.hasPremiumProducts)
            // The tag was set to special just above, so this tests special.isCheckBoxEnabled; when
            // true the row shows premiumAmount and a checked box, otherwise amount and an
            // unchecked box.
            if((itemView.findViewById<GVCheckBox>(R.id.premiumProductCheckBox)?.tag as GVAttractionData).isCheckBoxEnabled) {
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.ago_item_amount), special.premiumAmount?.formatAmount())
                itemView.findViewById<GVCheckBox>(R.id.premiumProductCheckBox).isChecked = true
                if (special.showsDetails !=null){
                    itemView.findViewById<GVTextView>(R.id.attractionPoints)?.showView()
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionPoints), special.showsDetails)
                }
                else if(special.pointsPerPerson != null) {
                    // In the premium state this branch is chosen by pointsPerPerson but shows the
                    // premium_points text.
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionPoints), special.premium_points + " "  + activity.resources.getString(R.string.points_per_person))
                }
                else{
                    itemView.findViewById<GVTextView>(R.id.attractionPoints)?.hideView()
                }
            } else {
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.ago_item_amount), special.amount?.formatAmount())
                itemView.findViewById<GVCheckBox>(R.id.premiumProductCheckBox).isChecked = false
                if (special.showsDetails !=null){
                    itemView.findViewById<GVTextView>(R.id.attractionPoints)?.showView()
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionPoints), special.showsDetails)
                }
                else if(special.pointsPerPerson != null) {
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionPoints), special.pointsPerPerson.toString() + " "  + activity.resources.getString(R.string.points_per_person))
                }
                else{
                    itemView.findViewById<GVTextView>(R.id.attractionPoints)?.hideView()
                }
            }
            // Decrement starts disabled at count 0, so the count cannot go below 0 through the
            // button.
            updateViewEnabled(itemView.findViewById<AppCompatImageView>(R.id.special_dec), special.count > 0)


            itemView.findViewById<AppCompatImageView?>(R.id.special_inc)?.setOnClickListener {
                // The current count comes from the displayed text, not from special.count, and an
                // unreadable text counts as 0.
                val currentCount = GVUtils.getViewText(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount))?.toInt() ?: 0
                val newCount = currentCount + 1

                // Update UI first
                if (newCount == GVUtils.getRemainingQuantity(special.quantityMax ?: 10, special.productId)) {
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount), newCount.toString())
                    updateViewEnabled(itemView.findViewById<AppCompatImageView>(R.id.special_inc), false)
                    val hashMapItem = it.tag as GVAttractionData
                    hashMapItem.count  = newCount
                    var itemAmount = hashMapItem.amount?.toInt() ?: 0
                    var products = hashMapItem.products
                    if (hashMapItem.isCheckBoxEnabled) {
                        products = hashMapItem.premiumProducts
                        itemAmount = hashMapItem.premiumAmount?.toInt() ?: 0
                    }
                    // Product amounts are strings, so the match is textual. With a unit price of
                    // 50.0, toInt gives 50 and a count of 3 needs a product amount of exactly
                    // "150"; "150.00" would not match and gives a null product.
                    val product = products
                        ?.firstOrNull { p -> p.amount.equals((newCount * itemAmount).toString(), ignoreCase = true) }
                    updateSelectedProducts(hashMapItem, product)
                }
                else{
                    // Below the limit, the count is shown and stored, increment stays enabled and
                    // decrement is enabled once the count is above 0.
                    if(newCount < GVUtils.getRemainingQuantity(special.quantityMax ?: 10, special.productId)){
                        GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount), newCount.toString())
                        updateViewEnabled(itemView.findViewById<AppCompatImageView>(R.id.special_inc), true)
                        updateViewEnabled(itemView.findViewById<AppCompatImageView>(R.id.special_dec), newCount>0)
                        val hashMapItem = it.tag as GVAttractionData
                        hashMapItem.count  = newCount
                        var itemAmount = hashMapItem.amount?.toInt() ?: 0
                        var products = hashMapItem.products
                        if (hashMapItem.isCheckBoxEnabled) {
                            products = hashMapItem.premiumProducts
                            itemAmount = hashMapItem.premiumAmount?.toInt() ?: 0
                        }
                        val product = products
                            ?.firstOrNull { p -> p.amount.equals((newCount * itemAmount).toString(), ignoreCase = true) }
                        updateSelectedProducts(hashMapItem, product)
                    }else
                        updateViewEnabled(itemView.findViewById<AppCompatImageView>(R.id.special_inc), false)
                }
                // Runs on every increment tap, including one refused at the limit, and then logs
                // newCount even though it was not applied.
                val hashMapItem = it.tag as GVAttractionData
                trackSelection(hashMapItem, position + 1, newCount)
            }

            // From count 1 this gives 0, which disables decrement and makes updateSelectedProducts
            // drop the special from the selection.
            itemView.findViewById<AppCompatImageView?>(R.id.special_dec)?.setOnClickListener {
                val currentCount = GVUtils.getViewText(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount))?.toInt() ?: 0
                val newCount = currentCount - 1

                updateViewEnabled(itemView.findViewById<AppCompatImageView>(R.id.special_inc), true)
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount), newCount.toString())
                updateViewEnabled(itemView.findViewById<AppCompatImageView>(R.id.special_dec), newCount>0)


                val hashMapItem = it.tag as GVAttractionData
                hashMapItem.count  = newCount
                var itemAmount = hashMapItem.amount?.toInt() ?: 0
                var products = hashMapItem.products
                if (hashMapItem.isCheckBoxEnabled) {
                    products = hashMapItem.premiumProducts
                    itemAmount = hashMapItem.premiumAmount?.toInt() ?: 0
                }
                val product = products
                    ?.firstOrNull { p -> p.amount.equals((newCount * itemAmount).toString(), ignoreCase = true) }
                updateSelectedProducts(hashMapItem, product)
            }

            // A null isDetailEnabled hides the link, the same as false.
            itemView.findViewById<GVTextView>(R.id.viewDetails).setVisible(special.isDetailEnabled == true)
            GVUtils.setTextSafely(itemView.findViewById<GVCheckBox>(R.id.premiumProductCheckBox), special.premiumCheckboxTitle)

            //checkbox
            itemView.findViewById<GVCheckBox>(R.id.premiumProductCheckBox)?.setOnClickListener { itview ->
                val hashMapItem = itview.tag as GVAttractionData
                val isChecked = (itview as GVCheckBox).isChecked
                hashMapItem.isCheckBoxEnabled =  isChecked
                premiumSelected = isChecked
                var itemAmount = hashMapItem.amount?.toInt() ?: 0
                var products = hashMapItem.products
                premiumClickListener?.invoke(hashMapItem, isChecked )
                // When checked, the unit price becomes premiumAmount and matching uses
                // premiumProducts. Example: count 2 and premiumAmount 80 look for a product with
                // amount "160".
                if (hashMapItem.isCheckBoxEnabled) {
                    products = hashMapItem.premiumProducts
                    val premiumAmount = hashMapItem.premiumAmount?.toInt() ?: 0
                    // Unlike bind, both branches here prefer premium_points over pointsPerPerson
                    // and ignore showsDetails.
                    if (special.premium_points != null) {
                        itemView.findViewById<GVTextView>(R.id.attractionPoints)?.showView()
                        GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionPoints), special.premium_points + " "  + activity.resources.getString(R.string.points_per_person))
                    }
                    else if(special.pointsPerPerson != null) {
                        itemView.findViewById<GVTextView>(R.id.attractionPoints)?.showView()
                        GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionPoints), special.pointsPerPerson.toString() + " "  + activity.resources.getString(R.string.points_per_person))
                    }
                    else{
                        itemView.findViewById<GVTextView>(R.id.attractionPoints)?.hideView()
                    }
                    itemAmount = premiumAmount
                } else {
                    if (special.premium_points != null) {
                        itemView.findViewById<GVTextView>(R.id.attractionPoints)?.showView()
                        GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionPoints), special.premium_points + " "  + activity.resources.getString(R.string.points_per_person))
                    }
                    else if(special.pointsPerPerson != null) {
                        itemView.findViewById<GVTextView>(R.id.attractionPoints)?.showView()
                        GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.attractionPoints), special.pointsPerPerson.toString()  + " "  + activity.resources.getString(R.string.points_per_person))
                    }
                    else{
                        itemView.findViewById<GVTextView>(R.id.attractionPoints)?.hideView()
                    }
                }
                val product = products
                    ?.firstOrNull { p -> p.amount.equals((hashMapItem.count * itemAmount).toString(), ignoreCase = true) }

                updateSelectedProducts(hashMapItem, product)
            }
            // The count passed on is read from the displayed text at click time.
            itemView.findViewById<GVTextView>(R.id.viewDetails)?.setOnClickListener{
                detailsClickListener?.invoke(special,premiumSelected, GVUtils.getViewText(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount))?.toInt() ?: 0 )
            }
            // Image taps open details only when isDetailEnabled is true; the viewDetails link has
            // no such check because it is hidden otherwise.
            itemView.findViewById<AppCompatImageView>(R.id.st_item_image)?.setOnClickListener{
                if(special.isDetailEnabled == true)
                detailsClickListener?.invoke(special,premiumSelected, GVUtils.getViewText(itemView.findViewById<GVTextView>(R.id.attractionSpecialCount))?.toInt() ?: 0 )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_attratction_specials, parent, false)
        return SpecialViewHolder(view)
    }

    /**
     * Returns without notifying when the special or its products list is null; products[0] needs
     * that list to be non-empty.
     */
    private fun updateSelectedProducts(data: GVAttractionData?, product: GVAttractionData.Product?) {
        val products = data?.products ?: return
        val productId = products[0].productId
        val selectedList = ArrayList<GVAttractionData>()

        // Removing then putting under the same key replaces any earlier choice for this special,
        // so changing count or premium state never adds a second entry.
        if (productId != null && selectedProducts.containsKey(productId)) {
            selectedProducts.remove(productId)
        }
        if (productId != null) {
            // Renames the matched product in place to the premium title or the special's name, and
            // copies the count into it; these objects belong to the special's product lists.
            product?.name = if(data.isCheckBoxEnabled)  data.premium_product_title else  data.name
            product?.count = data.count
            selectedProducts[productId] = product
        }
        // A count of 0 removes the entry, so only specials with a positive count are reported.
        if (data.count == 0) {
            productId?.let { selectedProducts.remove(it) }
        }
        // HashMap order is unspecified, so the list order can differ between calls. A null product
        // still yields an item, with null id, amount and name and count 0.
        for ((_, product) in selectedProducts.entries) {
            val item = GVAttractionData().apply {
                quantity = 1
                this.productId = product?.productId
                // Product amounts are strings; an amount that does not parse as a number leaves
                // the item's amount null.
                amount= product?.amount?.toDoubleOrNull()
                name= product?.name
                count = product?.count ?: 0
            }
            selectedList.add(item)
        }
        // The listener gets a new list each time, holding every selected special, not only the
        // changed one.
        specialClickListener?.invoke(selectedList)
    }

    /**
     * The logged item name is fieldSlug, or else name, of the special itself; price is the unit
     * amount, not amount times quantity.
     */
    private fun trackSelection(item: GVAttractionData, position: Int, quantity: Int) {
        // Find matching product safely
        val product = item.products?.firstOrNull {
            // Unlike the stepper, this matches numerically: item.amount of 50.0 and quantity 3
            // match a product whose amount parses to 150.0, so "150.00" also matches.
            it.amount?.toDoubleOrNull() == (item.amount ?: 0.0) * quantity
        }
        var itemName = product?.fieldSlug
        if(itemName==null)
            item.products?.firstOrNull {
                it.amount?.toDoubleOrNull() == (item.amount ?: 0.0) * (item.quantity ?: 0)
            }?.name.also { itemName = it }

        val analyticsData = GVAnalyticsData().apply {
            itemId = item.id
            this.itemName = item.fieldSlug ?: item.name
            currency ="AED"
            price = item.amount ?: 0.0
            // The caller passes a 1-based position.
            index = position
            this.quantity = quantity
            // topUp switches category, event context and event name together, so one adapter
            // instance logs all its rows under the same labels.
            itemCategory = if(topUp) "top-up wonder pass" else "attraction"
            itemBrand = "Global Village"
        }

        // Log event
        EcommerceAnalytics.logSelectItem(analyticsData , eventContext=if(topUp) "Select special offers" else "Category Screen", eventName = if(topUp) "SelbeVanTopUp" else "Attractions",activity=activity)
    }


    override fun onBindViewHolder(holder: SpecialViewHolder, position: Int) {
        // The non-null assertion holds because a null items list gives 0 rows, so this is never
        // called without items.
        holder.bind(position,items!![holder.adapterPosition])
    }

    override fun getItemCount(): Int = items?.size ?: 0
    /**
     * Rebinds every row from the current item objects, so counts and checkbox states changed in
     * those objects are redrawn.
     */
    fun refreshItems() {
        notifyDataSetChanged()
    }
}
