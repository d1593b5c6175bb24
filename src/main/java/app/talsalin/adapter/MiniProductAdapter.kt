/*
 * Shows a list of GVAttractionData rows in a RecyclerView, each with a count stepper and an
 * optional premium checkbox, and reports the combined selection through onProductClick. Each row's
 * data object is stored as the tag on its add, remove and checkbox views, so click handlers change
 * that object's count and isCheckBoxEnabled directly. After each change the handler multiplies
 * count by the unit amount, looks for the product whose amount text equals that total, and passes
 * it to notifySelection. notifySelection keeps one entry per parent product id across all rows and
 * sends a freshly built list to the callback each time.
 */
package app.talsalin.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppResources.ViewIds
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.response.talsalin.GVTalsaLinProductResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as gone
import com.calretor.globalvillage.utils.formatNumber as toAmountText
import com.calretor.globalvillage.utils.show as visible

class MiniProductAdapter(
    val activityContext: Activity,
    private val talsaLinProduct: GVTalsaLinProductResponse.TalsaLinProduct? = null,
    private var miniProducts: ArrayList<GVAttractionData>?,
    private val onProductClick: ((ArrayList<GVAttractionData>) -> Unit)? = null,
) : RecyclerView.Adapter<MiniProductAdapter.ProductViewHolder>() {
    /**
     * Keyed by the productId of the first entry in a row's products list; the value is the product
     * matched for the current count, or null when nothing matched.
     */
    private var selectedProducts: HashMap<String, GVAttractionData.Product?> = HashMap()

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // getOrNull gives a null row instead of throwing if the position is past the end of the
        // list.
        val miniProduct = miniProducts?.getOrNull(position)
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemRemove)?.tag = miniProduct
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemAdd)?.tag = miniProduct
      holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.premiumCheckBox)?.tag =( miniProduct)
        GVUtils.setTextSafely(
            holder.itemView.findViewById(ViewIds.productAmount),
            miniProduct?.amount?.toAmountText()
        )
        // A recycled view can keep its checked state from an earlier bind. The tag was already
        // replaced above, so this re-applies the premium amount and title for the new row and
        // reports its selection again.
        if (holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.premiumCheckBox).isChecked)
        {
            val tag: GVAttractionData= holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.premiumCheckBox).tag as GVAttractionData
             tag.isCheckBoxEnabled = holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.premiumCheckBox).isChecked
            val premiumProducts = tag.premiumProducts
            val amount = tag.premiumAmount?.toInt()?:0
            GVUtils.setTextSafely(
                holder.itemView.findViewById(ViewIds.productAmount),
               tag.premiumAmount?.toAmountText()
            )
            GVUtils.setTextSafely(
                holder.itemView.findViewById(ViewIds.productTitle),
                miniProduct?.premiumPointTitle
            )
            // Matching compares text: with count 3 and premiumAmount 50 it looks for a product
            // whose amount is exactly "150", so "150.0" would not match and null would be
            // reported.
            val selectedProduct = premiumProducts?.filter { product -> product.amount.equals("${(tag.count * amount)}", ignoreCase = true) }
                ?.firstOrNull()
            notifySelection(tag, selectedProduct)
        }
        // Rows with premium products show pointTitle and the checkbox; other rows show title and
        // hide the checkbox layout.
        if (miniProduct?.hasPremiumProducts == true) {
            GVUtils.setTextSafely(
                holder.itemView.findViewById(ViewIds.productTitle),
                miniProduct.pointTitle
            )
            holder.itemView.findViewById<LinearLayout?>(ViewIds.premiumCheckBoxLayout)?.visible()
            GVUtils.setTextSafely(
                holder.itemView.findViewById(ViewIds.premiumCheckBoxTitle),
                miniProduct.premiumCheckboxTitle
            )
        } else {
            GVUtils.setTextSafely(
                holder.itemView.findViewById(ViewIds.productTitle),
                miniProduct?.title
            )
            holder.itemView.findViewById<LinearLayout?>(ViewIds.premiumCheckBoxLayout)?.gone()
        }
        // The listener is replaced on every bind. It reads the row from the view's tag, switches
        // between premium and regular products and amounts, updates the text, and re-reports the
        // selection with the current count.
        holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.premiumCheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
            val tag: GVAttractionData = buttonView.tag as GVAttractionData
            var amount = tag.amount?.toInt()?:0
            var items = tag.products
            tag.isCheckBoxEnabled = isChecked
            if (isChecked) {
                items = tag.premiumProducts
                amount = tag.premiumAmount?.toInt()?:0
                GVUtils.setTextSafely(
                    holder.itemView.findViewById(ViewIds.productAmount),
                    tag.premiumAmount?.toAmountText()
                )
                GVUtils.setTextSafely(
                    holder.itemView.findViewById(ViewIds.productTitle),
                    miniProduct?.premiumPointTitle
                )
            } else {
                GVUtils.setTextSafely(
                    holder.itemView.findViewById(ViewIds.productAmount),
                    tag.amount?.toAmountText()
                )
                GVUtils.setTextSafely(
                    holder.itemView.findViewById(ViewIds.productTitle),
                    miniProduct?.pointTitle
                )
            }

            val selectedProduct = items?.filter { product -> product.amount.equals("${(tag.count * amount)}", ignoreCase = true) }
                ?.firstOrNull()
            notifySelection(tag, selectedProduct)
        }
        setViewEnabled(holder.itemView.findViewById(ViewIds.cartItemRemove), miniProduct?.count ?: 0 > 0)
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemAdd)?.setOnClickListener {
            // The count comes from the displayed text, not from the tag, and is 0 when the text is
            // null.
            var count =
                GVUtils.getViewText(holder.itemView.findViewById(ViewIds.cartItemCount))?.toInt() ?: 0
            count ++
            if (count == 10) {
                GVUtils.setTextSafely(
                    holder.itemView.findViewById(ViewIds.cartItemCount),
                    "$count"
                )
                setViewEnabled(holder.itemView.findViewById(ViewIds.cartItemAdd), false)
                val tag: GVAttractionData = it.tag as GVAttractionData
                tag.count = count
                // The unit price follows the checkbox: premiumAmount when it is ticked, amount
                // otherwise, and 0 when the chosen value is null.
                val amount: Int = if (tag.isCheckBoxEnabled) tag.premiumAmount?.toInt()?:0 else tag.amount?.toInt()?:0
                val itemsForThis = if (tag.isCheckBoxEnabled) tag.premiumProducts else tag.products
                notifySelection(
                    tag,
                    itemsForThis?.filter { it.amount.equals("${(count * amount)}", ignoreCase = true) }
                        ?.firstOrNull()
                )
            }else if (count < 10) {
                GVUtils.setTextSafely(
                    holder.itemView.findViewById(ViewIds.cartItemCount),
                    "$count"
                )
                setViewEnabled(holder.itemView.findViewById(ViewIds.cartItemAdd), true)
                setViewEnabled(holder.itemView.findViewById(ViewIds.cartItemRemove), count > 0)
                val tag: GVAttractionData = it.tag as GVAttractionData
                tag.count = count
                val amount = if (tag.isCheckBoxEnabled) tag.premiumAmount?.toInt()?:0 else tag.amount?.toInt()?:0
                val itemsForThis = if (tag.isCheckBoxEnabled) tag.premiumProducts else tag.products
                notifySelection(
                    tag,
                    itemsForThis?.filter { it.amount.equals("${(count * amount)}", ignoreCase = true) }
                        ?.firstOrNull()
                )
            } else {
                setViewEnabled(holder.itemView.findViewById(ViewIds.cartItemAdd), false)
            }
        }
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.cartItemRemove)?.setOnClickListener {
            var count =
                GVUtils.getViewText(holder.itemView.findViewById(ViewIds.cartItemCount))?.toInt() ?: 0
            // There is no lower bound here. The remove button is disabled once the count reaches
            // 0, and a disabled view gets no clicks, so the count stays at 0 or above.
            --count
            setViewEnabled(holder.itemView.findViewById(ViewIds.cartItemAdd), true)
            GVUtils.setTextSafely(
                holder.itemView.findViewById(ViewIds.cartItemCount),
                "$count"
            )
            setViewEnabled(holder.itemView.findViewById(ViewIds.cartItemRemove), count > 0)
            val tag: GVAttractionData = it.tag as GVAttractionData
            tag.count = count
            val amount = if (tag.isCheckBoxEnabled) tag.premiumAmount?.toInt()?:0 else tag.amount?.toInt()?:0
            val itemsForThis = if (tag.isCheckBoxEnabled) tag.premiumProducts else tag.products
            notifySelection(
                tag,
                itemsForThis?.filter { it.amount.equals("${(count * amount)}", ignoreCase = true) }
                    ?.firstOrNull()
            )
        }
    }

    /**
     * Disabled views are also dimmed to 30% opacity so their state can be seen.
     */
    fun setViewEnabled(view: View?, enable: Boolean) {
        view?.isEnabled = enable
        if (enable) view?.alpha = 1.0f
        else view?.alpha = 0.3f
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(R.layout.list_item_mini_world_product, parent, false)
        return ProductViewHolder(view)
    }


    /**
     * An unset list is shown as empty.
     */
    override fun getItemCount(): Int {
        return miniProducts?.count() ?: 0
    }

    /**
     * Holds no view references; every bind looks its views up by id.
     */
    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * Rebuilds the whole selection on each call. The row's entry is replaced under its parent id,
     * and the matched product object is changed in place to carry the title and count. A null
     * product is still stored, which later gives an entry with null fields and count 0.
     */
    fun notifySelection(objectData: GVAttractionData?, product: GVAttractionData.Product?) {
        if (objectData == null) return
        // Returns without notifying when the row has no products or the first one is null.
        val parentProduct = objectData.products?.get(0) ?: return
        val parentProductId = parentProduct.productId
        val filteredProducts: ArrayList<GVAttractionData> = arrayListOf()
        if (selectedProducts.containsKey(parentProductId))
            selectedProducts.remove(parentProductId)
        if (parentProductId != null) {
            if (objectData.isCheckBoxEnabled)
                // The stored name follows the checkbox: premium_product_title when premium is on,
                // the row name otherwise.
                product?.name = objectData.premium_product_title
            else
                product?.name = objectData.name
            product?.count = objectData.count
            selectedProducts[parentProductId] = product
        }
        // A count of 0 removes the row from the selection, so it is left out of the callback list.
        if (objectData.count == 0)
            selectedProducts.remove(parentProductId)
        // Each entry becomes a new GVAttractionData with quantity 1 and the amount text parsed as
        // a double. HashMap order is not defined, so the list order need not follow row order.
        for ((_, value) in selectedProducts) {
            val attData = GVAttractionData()
            attData.quantity = 1
            attData.productId = value?.productId
            attData.amount = value?.amount?.toDoubleOrNull()
            attData.name = value?.name
            attData.count = value?.count?:0
            filteredProducts.add(attData)
        }
        onProductClick?.invoke(filteredProducts)
    }


    /**
     * Only the list is replaced. selectedProducts is kept, so earlier selections still appear in
     * later callbacks.
     */
    fun setMiniProducts(miniProducts: ArrayList<GVAttractionData>?) {
        this.miniProducts = miniProducts
        notifyDataSetChanged()
    }
}
