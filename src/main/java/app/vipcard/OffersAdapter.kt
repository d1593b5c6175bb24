/*
 * Lists offers in rows built in code, each holding the name with its price, a minus button, the
 * count and a plus button. A tap changes the count stored on the GVAttractionData object itself
 * and redraws that row. It then passes a fresh list of the offers with a positive count to the
 * listener set through setOnOfferClick. The list is the caller's and is never replaced, and a null
 * list shows no rows.
 */
package app.vipcard

import android.app.Activity
import android.view.Gravity

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.utils.formatNumber

/**
 * The offers of a wonder pass: each row counts how many of the offer are taken (- and +); every
 * change hands the offers with a count above 0 to the listener.
 */
class OffersAdapter(private val activity: Activity, private val items: List<GVAttractionData>?) :
    RecyclerView.Adapter<OffersAdapter.Holder>() {

    private var onOfferClick: ((ArrayList<GVAttractionData>) -> Unit)? = null

    fun setOnOfferClick(listener: ((ArrayList<GVAttractionData>) -> Unit)?) {
        onOfferClick = listener
    }

    class Holder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
        /**
         * Zero width with weight 1 lets the name take all the width the buttons and count leave.
         */
        val name = TextView(row.context).apply { layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) }
        val minus = Button(row.context).apply { text = "-" }
        /**
         * minEms 2 gives the count a fixed minimum width, so the buttons shift less as the count
         * changes.
         */
        val count = TextView(row.context).apply { gravity = Gravity.CENTER; minEms = 2 }
        val plus = Button(row.context).apply { text = "+" }

        init {
            row.addView(name); row.addView(minus); row.addView(count); row.addView(plus)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val offer = items?.get(position) ?: return
        holder.name.text = "${offer.name ?: ""}  ${offer.amount?.formatNumber() ?: ""}"
        holder.count.text = offer.count.toString()
        // Minus is disabled at 0, so the button cannot take the count below zero.
        holder.minus.isEnabled = offer.count > 0
        // The click listeners capture this offer and holder, and a recycled holder gets new ones
        // on its next bind.
        holder.minus.setOnClickListener { change(offer, -1, holder) }
        holder.plus.setOnClickListener { change(offer, 1, holder) }
    }

    private fun change(offer: GVAttractionData, by: Int, holder: Holder) {
        // coerceAtLeast(0) keeps the count at 0 or more even if minus fires at 0: 0 - 1 gives 0.
        offer.count = (offer.count + by).coerceAtLeast(0)
        // bindingAdapterPosition is the holder's current position, so the redrawn row is the one
        // that was tapped.
        notifyItemChanged(holder.bindingAdapterPosition)
        // The listener gets a new ArrayList each time, holding only counts above 0; with a null
        // list it gets an empty one.
        onOfferClick?.invoke(ArrayList(items.orEmpty().filter { it.count > 0 }))
    }

    override fun getItemCount() = items?.size ?: 0
}
