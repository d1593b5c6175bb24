/*
 * Shows one list in a single row layout: fixed attribute rows (a label and a drawable resource id)
 * come first, then taxonomy rows. updateData replaces both lists and refreshes the whole list.
 * getItemCount and onBindViewHolder must agree on that order: static rows take positions 0 until
 * their size, and taxonomies take the rest. Every row, of either kind, fires the same
 * argument-less onItemClick, so the listener cannot tell which row was tapped.
 */
package com.calretor.globalvillage.adapters.dining

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppResources.ViewIds
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.htmlToText as normalizeText

class GlobalAttributeAdapter(
    private val activityContext: Context,
    val onItemClick: (() -> Unit)? = null
) : RecyclerView.Adapter<GlobalAttributeAdapter.AttributeViewHolder>() {

    private var taxonomies: List<GVTaxonomies>? = null // List for taxonomies
    private var staticAttributes: List<Pair<String, Int>>? = null // List for static attributes

    /**
     * Both lists are swapped together and every row is rebound, so no per-item change events are
     * needed; a null taxonomy list simply adds no rows.
     */
    fun updateData(taxonomies: List<GVTaxonomies>?, staticAttributes: List<Pair<String, Int>>) {
        this.taxonomies = taxonomies
        this.staticAttributes = staticAttributes
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // With 2 static attributes and 3 taxonomies the count is 5; with an empty or null taxonomy
        // list, only the static rows are counted.
        return if (taxonomies?.isNotEmpty() == true) {
            ((taxonomies?.size ?: 0) + (staticAttributes?.size ?: 0))
        } else {
            staticAttributes?.size ?: 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_global_attribute, parent, false)
        return AttributeViewHolder(view)
    }

    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        if (staticAttributes?.isNotEmpty() == true && staticAttributes != null) {
            // Taxonomy indexes are offset by the static count: with 2 static rows, position 3
            // binds taxonomy index 1.
            if (position < staticAttributes!!.size) {
                // Bind static attribute if position is within the static attributes range
                holder.bind(null, staticAttributes!![position])
            } else {
                // Bind taxonomy if position goes beyond static attributes
                val taxonomyPosition = position - (staticAttributes?.size ?: 0)
                taxonomies?.let { holder.bind(it[taxonomyPosition], null) }
            }
        } else {
            // Without static attributes, taxonomy indexes equal adapter positions.
            taxonomies?.let {
                holder.bind(it[position], null)

            }
        }
    }

    inner class AttributeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(taxonomies: GVTaxonomies?, staticAttribute: Pair<String, Int>?) {
            // One of the two arguments is expected to be non-null; the static pair wins if both
            // are given, and if neither is, no view is updated, though the click listener is still
            // set.
            if (staticAttribute != null) {
                // Bind static attributes
                itemView.findViewById<AppCompatImageView>(ViewIds.ivAttribute)
                    .setImageResource(staticAttribute.second)
                GVUtils.setTextSafely(
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvAttribute),
                    staticAttribute.first
                )
            } else if (taxonomies != null) {
                // Bind taxonomy data
                itemView.findViewById<AppCompatImageView>(ViewIds.ivAttribute).loadImage(
                    itemView.context, taxonomies.fieldAttributesIcon
                )
                GVUtils.setTextSafely(
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvAttribute),
                    taxonomies.name?.normalizeText()
                )
            }

            // Handle item click
            itemView.setOnClickListener {
                handleItemClick()
            }
        }

        /**
         * onItemClick is read at tap time, so a null callback makes taps do nothing.
         */
        private fun handleItemClick() {
            onItemClick?.invoke() // Call the lambda if provided
        }
    }
}
