/*
 * Binds a list of offers into pager cards where the user picks a quantity of an offer's mini
 * product, can switch to its premium variant, and sends the selection to an add-to-cart callback.
 * The decrement, increment and premium-checkbox views on a card all carry the offer's miniProduct
 * as their tag. Their handlers read and mutate that same GVAttractionData, and a later bind shows
 * the count stored on it. Each handler looks up the product whose amount string equals the unit
 * amount times the count, and passes it to updateSelectedProducts. That method keeps one entry per
 * attraction in selectedProducts and rebuilds selectedAttractions from it, while every bind sizes
 * the card to the tallest card measured so far.
 */
package app.talsalin.adapter

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.response.talsalin.GVTalsaLinLandingResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.HtmlImageGetter2
import com.calretor.globalvillage.ui.attraction.GVAttractionDetailsFragment.AttractionLinkClickListener as ExperienceLinkClickListener
import com.calretor.globalvillage.ui.attraction.GVAttractionDetailsFragment.AttractionLinkClickListener as OnLinkClickListener
import com.calretor.globalvillage.utils.formatNumber as formatAmount
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.show as showLayout
import com.calretor.globalvillage.utils.hide as hideLayout
import com.calretor.globalvillage.utils.hide as setGone

/**
 * Selection state is shared by all offers, so an add-to-cart tap on any card passes the selections
 * made on every card, not only the tapped one.
 */
class TalsaLinProductAdapter(
    val activityContext: AppCompatActivity,
    val offers: List<GVTalsaLinLandingResponse.Offer>?
) : RecyclerView.Adapter<TalsaLinProductAdapter.ProductViewHolder>() {
    /**
     * Receives the current selectedAttractions when an add-to-cart view is tapped; it is not
     * called while the selection is empty.
     */
    private var specialClickListener: ((ArrayList<GVAttractionData>) -> Unit)? = null
    /**
     * Receives the bound offer, which may be null, when that card's details view is tapped.
     */
    private var detailsClickListener: ((GVTalsaLinLandingResponse.Offer?) -> Unit)? = null
    var enabledFlag = false
    /**
     * The key is the productId of an attraction's first product, and the value is the product
     * matching the current count.
     */
    private val selectedProducts = hashMapOf<String, GVAttractionData.Product?>()
    /**
     * A new list is built from selectedProducts on every updateSelectedProducts call, so a list
     * already handed to specialClickListener is not changed by later clicks.
     */
    private var selectedAttractions = arrayListOf<GVAttractionData>()
    /**
     * One height is appended per bind and the list is never cleared in this class, so it grows as
     * cards are rebound and maxMeasuredHeight can only rise.
     */
    private var measuredHeights = arrayListOf<Int>()
    var maxMeasuredHeight = 0
    /**
     * Holds no view references; every handler looks up child views by id on itemView at the moment
     * it runs.
     */
    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setSpecialClickListener(onSpecialClick: ((ArrayList<GVAttractionData>) -> Unit)?) {
        specialClickListener = onSpecialClick
    }

    fun setDetailsClickListener(onDetailsClick: ((GVTalsaLinLandingResponse.Offer?) -> Unit)? = null) {
        detailsClickListener = onDetailsClick
    }

    /**
     * Every item uses the same pager-card layout; viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(activityContext).inflate(
            R.layout.fragment_talsalin_product_pager,
            parent,
            false
        )
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Stays 0, so the main image is always the offer's first image, or none when the list is
        // null or empty.
        var currentMiniExperienceImageIndex: Int = 0
        // Reads by absoluteAdapterPosition through getOrNull, so an out-of-range position gives a
        // null offer and every field below falls back to its null handling.
        var currentOffer: GVTalsaLinLandingResponse.Offer? =
            offers?.getOrNull(holder.absoluteAdapterPosition)
        // The click and checkbox handlers cast these tags to GVAttractionData and change its
        // count, so the tags must be set here before any of those handlers can run.
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.productIncrease)?.tag =
            currentOffer?.miniProduct
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.productDecrease)?.tag =
            currentOffer?.miniProduct
        holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.productUpgradeCheckbox)?.tag =
            currentOffer?.miniProduct
        GVUtils.setTextSafely(holder.itemView.findViewById<AppCompatTextView>(ViewIds.productTitle), currentOffer?.title)
        val currentActivity = activityContext
        val bDescription = HtmlImageGetter2(currentActivity, holder.itemView.findViewById(ViewIds.productDescription))
        GVUtils.setHtmlText(
            holder.itemView.findViewById(ViewIds.productDescription),
            currentOffer?.body ?: "",
            OnLinkClickListener(),
            bDescription
        )
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.productDetails).setOnClickListener {
            handleDetailsClick(currentOffer, it)
        }
        // The count comes from miniProduct, which the handlers update through the tags, so a
        // rebound card shows the count chosen earlier.
        GVUtils.setTextSafely(holder.itemView.findViewById<com.calretor.globalvillage.views.GVTextView>(ViewIds.productCount), currentOffer?.miniProduct?.count.toString())
        // Keeps the count within 0..10: decrement is enabled only above 0 and increment only below
        // 10, with a missing miniProduct treated as 0.
        setButtonEnabled(
            holder.itemView.findViewById<AppCompatImageView>(ViewIds.productDecrease),
            (currentOffer?.miniProduct?.count ?: 0) > 0
        )
        setButtonEnabled(
            holder.itemView.findViewById<AppCompatImageView>(ViewIds.productIncrease),
            (currentOffer?.miniProduct?.count ?: 0) < 10
        )
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.productImage)?.let {
            loadImage(
                it,
                activityContext,
                currentOffer?.images?.getOrNull(currentMiniExperienceImageIndex)
            )
        }
        GVUtils.setTextSafely(holder.itemView.findViewById<AppCompatTextView>(ViewIds.productPointTitle), currentOffer?.miniProduct?.pointTitle)
        GVUtils.setTextSafely(holder.itemView.findViewById<com.calretor.globalvillage.views.GVTextView>(ViewIds.productAmount), currentOffer?.miniProduct?.amount?.let {
            formatAmount(
                it
            )
        })
        // The upgrade row with its checkbox is shown only for mini products that report premium
        // products.
        if (currentOffer?.miniProduct?.hasPremiumProducts == true) {
            holder.itemView.findViewById<LinearLayout>(ViewIds.productUpgradeLayout).showLayout()
            GVUtils.setTextSafely(
                holder.itemView.findViewById<AppCompatTextView>(ViewIds.productUpgradeTitle),
                currentOffer?.miniProduct?.premiumCheckboxTitle
            )
        } else {
            hideLayout(holder.itemView.findViewById(ViewIds.productUpgradeLayout))
        }
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.productDecrease)?.setOnClickListener {
            onDecrementClick(holder, it)
        }
        // With no miniExperiences the let block is skipped and the elvis branch hides the
        // experience section; otherwise only the experience's first image is loaded.
        currentOffer?.miniExperiences?.let {
            holder.itemView.findViewById<LinearLayout>(ViewIds.experienceLayout).showLayout()
            loadImage(
                holder.itemView.findViewById<ShapeableImageView>(ViewIds.experienceImage),
                activityContext,
                it.image?.getOrNull(0)
            )
            GVUtils.setTextSafely(holder.itemView.findViewById<AppCompatTextView>(ViewIds.experienceTitle), it.title)
            val experienceContext = activityContext
            GVUtils.setHtmlText(
                holder.itemView.findViewById(ViewIds.experienceTitleDescription),
                it.body ?: "",
                ExperienceLinkClickListener(),
                HtmlImageGetter2(experienceContext, holder.itemView.findViewById(ViewIds.experienceTitleDescription))
            )
        } ?: hideLayout(holder.itemView.findViewById(ViewIds.experienceLayout))

        holder.itemView.findViewById<AppCompatImageView>(ViewIds.productIncrease)?.setOnClickListener {
            onIncrementClick(holder, it)
        }
        holder.itemView.findViewById<RelativeLayout>(ViewIds.productGalleryLayout)?.setOnClickListener {
            onGalleryClick(currentOffer, it)
        }
        // The listener is attached before the reset below, so that the reset reprices through it.
        holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.productUpgradeCheckbox)
            .setOnCheckedChangeListener { button, isChecked ->
                onPremiumCheckedChanged(holder, button, isChecked)
            }
        // A checked box is cleared through the listener, so this offer's price and selection go
        // back to the standard product with it.
        holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.productUpgradeCheckbox).isChecked = false


        // Each card's add-to-cart view sends the selection gathered across all offers.
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.productAddToCart).setOnClickListener {
            handleSpecialClick(it)
        }
        // The cart controls appear only when the mini product has at least one product that counts
        // can be matched against.
        if (currentOffer?.miniProduct != null && !currentOffer?.miniProduct?.products.isNullOrEmpty()) {
            holder.itemView.findViewById<LinearLayout>(ViewIds.cartLayout).showLayout()
            holder.itemView.findViewById<LinearLayout>(ViewIds.productAddToCartLayout).showLayout()
        } else {
            holder.itemView.findViewById<LinearLayout>(ViewIds.cartLayout).setGone()
            holder.itemView.findViewById<LinearLayout>(ViewIds.productAddToCartLayout).setGone()
        }

        // The item is measured with the screen's width and unbounded height to get the card's natural
        // height. Each bind appends one value, so maxMeasuredHeight is the tallest card seen so
        // far.
        with(holder.itemView) {
            measure(
                View.MeasureSpec.makeMeasureSpec(
                    resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED
                )
            )

            measuredHeights.add(findViewById<CardView>(ViewIds.pagerCard).measuredHeight)
            // maxOrNull always has a value right after the add, so the 0 fallback is not reached
            // here.
            maxMeasuredHeight = measuredHeights.maxOrNull() ?: 0
            // The card gets the measured maximum height
            val layoutParams = findViewById<CardView>(ViewIds.pagerCard).layoutParams
            layoutParams.height = maxMeasuredHeight
            findViewById<CardView>(ViewIds.pagerCard).layoutParams = layoutParams

        }
        Log.i("#####", "###### ${holder.itemView.measuredHeight}")
    }

    private fun handleDetailsClick(offer: GVTalsaLinLandingResponse.Offer?, view: View) {
        detailsClickListener?.invoke(offer)
    }

    private fun handleSpecialClick(view: View) {
        if (selectedAttractions.isNotEmpty()) {
            specialClickListener?.invoke(selectedAttractions)
        }
    }

    /**
     * Takes the count from the displayed text, not from the tag, lowers it by one, and reprices
     * with the same lookup as onIncrementClick. Disabled views get no clicks, so the button cannot
     * take the count below 0. Example: unit amount 50.0 and a count going from 3 to 2 look for a
     * product whose amount is "100". If no product matches, this attraction's selection is
     * dropped.
     */
    private fun onDecrementClick(holder: ProductViewHolder, view: View) {
        var count =
            GVUtils.getViewText(holder.itemView.findViewById<com.calretor.globalvillage.views.GVTextView>(ViewIds.productCount))?.toInt() ?: 0
        count--
        setButtonEnabled(holder.itemView.findViewById<AppCompatImageView>(ViewIds.productIncrease), true)
        GVUtils.setTextSafely(holder.itemView.findViewById<com.calretor.globalvillage.views.GVTextView>(ViewIds.productCount), count.toString())


        setButtonEnabled(holder.itemView.findViewById<AppCompatImageView>(ViewIds.productDecrease), count > 0)
        val attractionData = view.tag as GVAttractionData
        attractionData.count = count
        // The unit amount is truncated to an Int before multiplying; for example, 49.9 becomes 49.
        var amount = attractionData.amount?.toInt() ?: 0
        var selectedProducts = attractionData.products
        if (holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.productUpgradeCheckbox).isChecked) {
            selectedProducts = attractionData.premiumProducts
            amount = attractionData.premiumAmount?.toInt() ?: 0
        }
        // The match compares strings, ignoring case, against the integer total, so a product
        // amount stored with decimals such as "100.0" never matches "100".
        val selectedProduct: GVAttractionData.Product? = selectedProducts?.firstOrNull {
            it.amount.equals((amount * count).toString(), true)
        }
        updateSelectedProducts(attractionData, selectedProduct)
    }

    /**
     * Covers three cases. Reaching 10 stores the count and disables increment. Below 10 it stores
     * the count, keeps increment enabled and sets decrement by count > 0. Above 10 it only
     * disables increment and leaves the count and selection unchanged.
     */
    private fun onIncrementClick(holder: ProductViewHolder, view: View) {
        var count =
            GVUtils.getViewText(holder.itemView.findViewById<com.calretor.globalvillage.views.GVTextView>(ViewIds.productCount))?.toInt() ?: 0
        count++

        if (count == 10) {
            GVUtils.setTextSafely(holder.itemView.findViewById<com.calretor.globalvillage.views.GVTextView>(ViewIds.productCount), count.toString())

            setButtonEnabled(holder.itemView.findViewById<AppCompatImageView>(ViewIds.productIncrease), false)
            val attractionData = view.tag as GVAttractionData
            attractionData.count = count
            var amount = attractionData.amount?.toInt() ?: 0
            var selectedProducts = attractionData.products
            if (holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.productUpgradeCheckbox).isChecked) {
                selectedProducts = attractionData.premiumProducts
                amount = attractionData.premiumAmount?.toInt() ?: 0
            }
            val selectedProduct: GVAttractionData.Product? = selectedProducts?.firstOrNull {
                it.amount.equals((amount * count).toString(), true)
            }
            updateSelectedProducts(attractionData, selectedProduct)
        } else if (count < 10) {
            GVUtils.setTextSafely(holder.itemView.findViewById<com.calretor.globalvillage.views.GVTextView>(ViewIds.productCount), count.toString())

            setButtonEnabled(holder.itemView.findViewById<AppCompatImageView>(ViewIds.productIncrease), true)
            setButtonEnabled(holder.itemView.findViewById<AppCompatImageView>(ViewIds.productDecrease), count > 0)
            val attractionData = view.tag as GVAttractionData
            attractionData.count = count
            var amount = attractionData.amount?.toInt() ?: 0
            var selectedProducts = attractionData.products
            if (holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.productUpgradeCheckbox).isChecked) {
                selectedProducts = attractionData.premiumProducts
                amount = attractionData.premiumAmount?.toInt() ?: 0
            }
            val selectedProduct: GVAttractionData.Product? = selectedProducts?.firstOrNull {
                it.amount.equals((amount * count).toString(), true)
            }
            updateSelectedProducts(attractionData, selectedProduct)
        } else {
            setButtonEnabled(holder.itemView.findViewById<AppCompatImageView>(ViewIds.productIncrease), false)
        }
    }

    /**
     * A null view is ignored; a disabled view is dimmed to 30% opacity and also stops receiving
     * clicks.
     */
    fun setButtonEnabled(itemView: View?, isEnabled: Boolean) {
        itemView?.isEnabled = isEnabled
        if (isEnabled) {
            itemView?.alpha = 1f
        } else {
            itemView?.alpha = 0.3f
        }
    }

    /**
     * Runs on user taps and when onBindViewHolder clears a checked box. It reprices with the count
     * stored on the tag, not the displayed text, and shows the premium or standard point title and
     * amount. It then replaces this attraction's selection. Example: count 2 with premiumAmount 80
     * selects the premium product whose amount is "160".
     */
    private fun onPremiumCheckedChanged(
        holder: ProductViewHolder, buttonView: CompoundButton, isChecked: Boolean
    ) {
        var amount = 0
        // Starts from the standard product list; the checked branch below swaps in the premium
        // list and amount.
        var selectedProducts = (holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.productUpgradeCheckbox).tag as GVAttractionData).products
        val attractionTag =
            holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.productUpgradeCheckbox).tag as GVAttractionData
        amount = attractionTag.amount?.toInt() ?: 0
        if (isChecked) {
            selectedProducts = attractionTag.premiumProducts
            amount = attractionTag.premiumAmount?.toInt() ?: 0
            GVUtils.setTextSafely(holder.itemView.findViewById<AppCompatTextView>(ViewIds.productPointTitle), attractionTag.premiumPointTitle)
            GVUtils.setTextSafely(holder.itemView.findViewById<com.calretor.globalvillage.views.GVTextView>(ViewIds.productAmount), attractionTag.premiumAmount?.let {
                formatAmount(
                    it
                )
            })
        } else {
            GVUtils.setTextSafely(holder.itemView.findViewById<AppCompatTextView>(ViewIds.productPointTitle), attractionTag.pointTitle)
            GVUtils.setTextSafely(holder.itemView.findViewById<com.calretor.globalvillage.views.GVTextView>(ViewIds.productAmount), attractionTag.amount?.let {
                formatAmount(
                    it
                )
            })
        }
        val selectedProduct: GVAttractionData.Product? = selectedProducts?.firstOrNull {
            it.amount.equals((attractionTag.count * amount).toString(), true)
        }
        updateSelectedProducts(attractionTag, selectedProduct)
    }

    /**
     * Returns without opening anything when the offer or its image list is null; the images are
     * copied into an ArrayList for the bundle.
     */
    private fun onGalleryClick(offer: GVTalsaLinLandingResponse.Offer?, view: View) {
        val images = offer?.images ?: return
        val bundle = Bundle().apply {
            putSerializable("DATA", ArrayList(images))
        }
        // Opens the image gallery screen
        GVUtils.openFragment(
            42,
            activityContext.resources.getString(R.string.text_image_gallery),
            activityContext,
            bundle
        )
    }

    /**
     * Keeps at most one entry per attraction, keyed by the productId of its first product. The old
     * entry is dropped, the matched product is stored if one was found, and the entry is removed
     * again when the count is 0. selectedAttractions is then rebuilt from the whole map.
     */
    private fun updateSelectedProducts(
        attractionTag: GVAttractionData?, selectedProduct: GVAttractionData.Product?
    ) {
        if (attractionTag == null) return
        // An attraction without a product list changes nothing, not even selectedAttractions.
        val attractionProducts = attractionTag.products ?: return
        val product = attractionProducts[0].productId
        // Cleared before the map is edited, because the loop below refills it with every remaining
        // entry.
        selectedAttractions = arrayListOf()
        if (selectedProducts.containsKey(product)) {
            selectedProducts.remove(product)
        }
        product?.let {
            // The name comes from isCheckBoxEnabled, not from the checkbox's checked state that
            // the handlers read; this adapter never sets that flag.
            if (attractionTag.isCheckBoxEnabled) {
                selectedProduct?.name = attractionTag.premium_product_title
            } else {
                selectedProduct?.name = attractionTag.name
            }
            // The matched product is changed in place, so its new name and count also appear in
            // the attraction's own products list.
            selectedProduct?.count = attractionTag.count
            // With no matching product, nothing is stored under the key.
            if (selectedProduct != null) selectedProducts[it] = selectedProduct
        }
        // A count of 0 removes the entry even when a product with amount "0" matched above.
        if (attractionTag.count == 0) {
            selectedProducts.remove(product)
        }
        val iterator: MutableIterator<Map.Entry<String, GVAttractionData.Product?>> =
            selectedProducts.entries.iterator()
        // HashMap iteration order is unspecified, so selectedAttractions is not in offer order.
        // Each entry becomes a new GVAttractionData with quantity 1 and the chosen count. An
        // amount string that is not a number becomes a null amount.
        while (iterator.hasNext()) {
            val (_, value) = iterator.next()
            val item = GVAttractionData().apply {
                quantity = 1
                productId = value?.productId
                amount = value?.amount?.toDoubleOrNull()
                name = value?.name
                count = value?.count ?: 0
            }
            selectedAttractions.add(item)
        }

    }

    /**
     * A null offers list shows no items.
     */
    override fun getItemCount(): Int {
        return offers?.size ?: 0
    }
}
