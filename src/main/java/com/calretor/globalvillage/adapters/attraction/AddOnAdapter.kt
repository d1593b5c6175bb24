/*
 * Shows a list of add-ons as cards in a RecyclerView and lets the user select several of them.
 * Each tap adds or removes that add-on in addOnItemList, matching by id without regard to case. It
 * then rebinds every row so that selected cards turn orange, and passes the selection list to
 * onItemClick. The selection list is held as shared state, and clearAddOns empties it. Each bind
 * also sets the card's top layout to a width based on the screen width.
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
import com.calretor.globalvillage.AppResources
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.formatNumber as formatAmount
import com.calretor.globalvillage.utils.loadRoundedImage as loadImage
import com.calretor.globalvillage.views.GVTextView

/**
 * addOnList holds the rows to display, and addOnItemList is the selection, changed in place. A
 * caller that passes its own list sees every toggle reflected in that same instance.
 */
class AddOnAdapter(
    private val activityContext: Context,
    val addOnList: List<GVAttractionData.Addon>? = null,
    private val addOnItemList: ArrayList<GVAttractionData.Addon?> = ArrayList(),
    val onItemClick: ((itemList: ArrayList<GVAttractionData.Addon?>) -> Unit)? = null,
) : RecyclerView.Adapter<AddOnAdapter.AddOnViewHolder>() {

    private fun toggleAddOn(addOn: GVAttractionData.Addon?) {
        // Uses Kotlin's nullable String.equals with ignoreCase. An add-on with a null id therefore
        // matches any selected entry that also has a null id. The removeAll below drops every
        // entry whose id matches.
        if (addOnItemList.find { addOn?.id.equals(it?.id, true) } == null) {
            // addOn not in list, add it
            addOnItemList.add(addOn)
        } else {
            // addOn already in list, remove it
            addOnItemList.removeAll { addOn?.id.equals(it?.id, true) }
        }
        // Rebinds every row, not just the tapped one, so each card re-checks containsAddOn and
        // restyles itself.
        notifyDataSetChanged()
    }

    /**
     * Empties the selection and restyles all rows. It does not call onItemClick, so the caller
     * must update its own state.
     */
    fun clearAddOns() {
        addOnItemList.clear()
        notifyDataSetChanged()
    }

    /**
     * Uses the same case-insensitive id rule as toggleAddOn, so selection styling agrees with
     * toggle behaviour.
     */
    private fun containsAddOn(addOn: GVAttractionData.Addon?): Boolean {
        return addOnItemList.find { addOn?.id.equals(it?.id, true) } != null
    }

    override fun onBindViewHolder(holder: AddOnViewHolder, position: Int) {
        // Binds with bindingAdapterPosition instead of the position argument.
        holder.bind(position = holder.bindingAdapterPosition)
        // Measures the top layout at the item view's exact layout width with no height constraint.
        // This happens before the width is overridden below.
        holder.itemView.findViewById<LinearLayout>(AppResources.ViewIds.itemLayoutTop).measure(
            View.MeasureSpec.makeMeasureSpec(holder.itemView.layoutParams.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val img4Params = holder.itemView.findViewById<LinearLayout>(AppResources.ViewIds.itemLayoutTop).layoutParams
        // Width is half the screen minus 130 pixels, using integer division. For example, a
        // 1080-pixel screen gives 540 - 130 = 410, and a 1081-pixel screen also gives 410.
        img4Params.width = (GVUtils.getScreenWidth(activityContext) / 2) - 130
        holder.itemView.findViewById<LinearLayout>(AppResources.ViewIds.itemLayoutTop)?.layoutParams = img4Params

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnViewHolder {
        return AddOnViewHolder(
            LayoutInflater.from(activityContext)
                .inflate(R.layout.layout_item_attraction_ripley_sub_adapter, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null addOnList yields an empty list.
        return addOnList?.size ?: 0
    }

    inner class AddOnViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            // getOrNull leaves the row unbound when the position is out of range, such as
            // NO_POSITION (-1).
            addOnList?.getOrNull(position)?.let { addOn ->

                if (containsAddOn(addOn)) {
                    setAddOnBackgroundResources(itemView, true)
                } else {
                    setAddOnBackgroundResources(itemView, false)
                }

                // Only the first image is shown, with corners rounded at radius 10. It is null
                // when the add-on has no images.
                itemView.findViewById<AppCompatImageView>(AppResources.ViewIds.attractionImage).loadImage(
                    context = activityContext,
                    imageUrl = addOn.images?.getOrNull(0),
                    radius = 10,
                )
                GVUtils.setTextSafely(itemView.findViewById<AppCompatTextView>(AppResources.ViewIds.itemName), addOn.name)
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(AppResources.ViewIds.itemAmount),
                    (addOn.amount?.formatAmount())
                )
                // The currency label is the aed string with a leading "+".
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(AppResources.ViewIds.itemCurrency),
                    "+${activityContext.resources.getString(R.string.aed)}"
                )


                // Toggles first, then hands over the live selection list. The callback therefore
                // sees the updated contents, and later taps keep changing that same list.
                itemView.setOnClickListener {
                    toggleAddOn(addOn)
                    onItemClick?.invoke(addOnItemList)
                }

            }
        }

        /**
         * Both branches set the card background and all three text colours. A recycled view
         * therefore never keeps styling from its previous item.
         */
        private fun setAddOnBackgroundResources(itemView: View, selected: Boolean) {
            if (selected) {
                itemView.findViewById<CardView>(AppResources.ViewIds.itemCard)
                    ?.background = GVUtils.getCompatDrawable(activityContext, R.drawable.button_orange_stroke_white)
                itemView.findViewById<AppCompatTextView>(AppResources.ViewIds.itemName)
                    .setTextColor(GVUtils.getCompatColor(activityContext, R.color.orange))
                itemView.findViewById<GVTextView>(AppResources.ViewIds.itemAmount)
                    .setTextColor(GVUtils.getCompatColor(activityContext, R.color.orange))
                itemView.findViewById<GVTextView>(AppResources.ViewIds.itemCurrency)
                    .setTextColor(GVUtils.getCompatColor(activityContext, R.color.orange))
            } else {
                itemView.findViewById<CardView>(AppResources.ViewIds.itemCard)
                    ?.background = GVUtils.getCompatDrawable(activityContext, R.drawable.button_solid_white_normal)
                itemView.findViewById<AppCompatTextView>(AppResources.ViewIds.itemName)
                    .setTextColor(GVUtils.getCompatColor(activityContext, R.color.textColorBlue))
                itemView.findViewById<GVTextView>(AppResources.ViewIds.itemAmount)
                    .setTextColor(GVUtils.getCompatColor(activityContext, R.color.textColorBlack))
                itemView.findViewById<GVTextView>(AppResources.ViewIds.itemCurrency)
                    .setTextColor(GVUtils.getCompatColor(activityContext, R.color.textColorBlack))
            }
        }

    }
}
