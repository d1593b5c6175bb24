package com.calretor.globalvillage.adapters.dining

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.loadImageWithPlaceholder

/** The pages of a menu as pictures in a row; a tap on one hands its position to [onItemClick]. */
class DiningMenuAdapter(
    private val context: Context,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<DiningMenuAdapter.MenuViewHolder>() {

    private var items: List<String> = emptyList()

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setItems(list: List<String>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_menu_page, parent, false))

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.menuImage).loadImageWithPlaceholder(context, items[position])
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
