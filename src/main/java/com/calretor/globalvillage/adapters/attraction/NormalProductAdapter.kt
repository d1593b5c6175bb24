/*
 * Shows each product as one row and keeps the index of the picked one in picked, starting at 0. A
 * tap stores that row's position, rebinds all rows so only it is bold, and then passes the product
 * to onSelected.
 */
package com.calretor.globalvillage.adapters.attraction

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.model.GVAttractionData

/** The products of the gift slider: tapping one picks it (shown in bold). The first is picked first. */
class NormalProductAdapter(
    private val ctx: Context,
    private val products: List<GVAttractionData>?,
    private val onSelected: (GVAttractionData) -> Unit
) : RecyclerView.Adapter<NormalProductAdapter.Holder>() {

    private var picked = 0

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(ctx).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * A null product list gives a count of 0, so this check only ends the bind early.
         */
        val product = products?.get(position) ?: return
        holder.itemView.findViewById<TextView>(android.R.id.text1).apply {
            text = product.name
            setTypeface(null, if (position == picked) Typeface.BOLD else Typeface.NORMAL)
        }
        holder.itemView.setOnClickListener {
            // The position is read at tap time because the position given at bind can be out of
            // date after later changes.
            picked = holder.bindingAdapterPosition
            notifyDataSetChanged()
            onSelected(product)
        }
    }

    override fun getItemCount() = products?.size ?: 0
}
