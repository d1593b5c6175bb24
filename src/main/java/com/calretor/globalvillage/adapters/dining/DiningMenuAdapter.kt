/*
 * Shows menu page images in a row, one square ImageView per address in the list given to setItems,
 * built in code without a layout file. Every tap calls the same callback, whichever image was
 * tapped.
 */
package com.calretor.globalvillage.adapters.dining

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.loadImageWithPlaceholder

/** Menu pages as a row of images; tapping one opens them all (the callback). */
class DiningMenuAdapter(private val context: Context, private val onItemClick: () -> Unit) :
    RecyclerView.Adapter<DiningMenuAdapter.Holder>() {

    /**
     * Starts empty, so no row is bound before setItems is called.
     */
    private var items: List<String> = emptyList()

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun setItems(list: List<String>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // 96 dp turned into pixels and truncated by toInt: at density 2.75 this gives 264 px, at
        // 1.5 it gives 144.
        val size = (96 * context.resources.displayMetrics.density).toInt()
        return Holder(ImageView(context).apply { layoutParams = RecyclerView.LayoutParams(size, size) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.loadImageWithPlaceholder(context, items[position], R.drawable.empty_route_image)
        holder.image.setOnClickListener { onItemClick() }
    }

    override fun getItemCount() = items.size
}
