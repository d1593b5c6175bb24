/*
 * A RecyclerView adapter that shows a fixed list of offers, given once through the constructor, as
 * cards with an image and a name. onCreateViewHolder inflates each card. onBindViewHolder sizes
 * the card to half the display width and then binds it. Any card click calls onItemClick without
 * saying which offer was clicked.
 */
package com.calretor.globalvillage.adapters.dining

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.htmlToText as localize
import com.calretor.globalvillage.views.GVTextView
import carnival.CarnivalItem as Offer

/**
 * A null offers list gives zero items, so nothing is bound.
 */
class OfferAdapter(
    private val activityContext: Context,
    private val offers: List<Offer>? = null,
    val onItemClick: (() -> Unit)? = null
) :
    RecyclerView.Adapter<OfferAdapter.OfferViewHolder>() {

    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: Offer?) {
            data?.let {
                itemView.findViewById<AppCompatImageView>(R.id.ivOfferImage).loadImage(itemView.context,data.imageUrl)
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.tvOfferName), data.name?.localize())
            }
            // The click listener is set even when data is null, so such a card still triggers
            // onItemClick.
            itemView.setOnClickListener {
                    onOfferClicked(it)
                }
        }

        private fun onOfferClicked(view: View) {
            onItemClick?.invoke()
        }
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {

        // Each offer takes half of the screen width
        val displayMetrics = DisplayMetrics()
        (activityContext as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The division is integer division, so a display 1080 px wide gives 540 px cards and one
        // 1081 px wide also gives 540 px.
        val width = displayMetrics.widthPixels / 2
        // The layout params exist here because the view was inflated with its parent, which
        // creates params even though it is not attached.
        holder.itemView.layoutParams.width = width

        if (offers != null) holder.bind(offers[position])
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_food_offers, parent, false)
        return OfferViewHolder(view)
    }

    override fun getItemCount(): Int {
        return offers?.size ?: 0
    }
}
