package com.calretor.globalvillage.adapters.dining

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.loadImageWithPlaceholder

/** The pages of a menu, as images; a tap on a page hands its address to [onItemClick]. */
class DiningMenuAdapter(
    private val context: Context?,
    private val onItemClick: (String?) -> Unit
) : RecyclerView.Adapter<DiningMenuAdapter.MenuViewHolder>() {

    private var items: List<String>? = null

    fun setItems(list: List<String>?) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_menu, parent, false))

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val page = items?.get(position)
        holder.itemView.findViewById<ImageView>(R.id.ivMenuPage)
            .loadImageWithPlaceholder(context ?: holder.itemView.context, page, R.drawable.empty_route_image)
        holder.itemView.setOnClickListener { onItemClick(page) }
    }

    override fun getItemCount() = items?.size ?: 0

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
