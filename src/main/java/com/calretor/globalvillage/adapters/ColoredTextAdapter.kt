/*
 * RecyclerView adapter that shows each string of items as one platform simple list row, tinted
 * with the colour resource given at construction.
 */
package com.calretor.globalvillage.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** Lines of text, each in the colour [colorRes] (inclusions, exclusions, safety notes). */
class ColoredTextAdapter(private val context: Context, private val items: List<String>?, private val colorRes: Int) :
    RecyclerView.Adapter<ColoredTextAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).apply {
            text = items?.get(position)
            // Each bind resolves the colour resource again through ContextCompat.
            setTextColor(ContextCompat.getColor(context, colorRes))
        }
    }

    /**
     * A null list shows no rows, so no bind is asked for when items is null.
     */
    override fun getItemCount() = items?.size ?: 0
}
