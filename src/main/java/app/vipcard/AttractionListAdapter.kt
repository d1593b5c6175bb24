/*
 * Shows attraction items in the platform's two-line list layout. The caller replaces the whole
 * list through setItems or its two aliases, each of which copies the list and redraws every row.
 * getSelectedItems hands back the adapter's own list.
 */
package app.vipcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.utils.formatNumber

/** The lines picked on a buy screen, name and amount each: what goes to the cart. */
class AttractionListAdapter(private val context: Context) : RecyclerView.Adapter<AttractionListAdapter.Holder>() {

    private var items: ArrayList<GVAttractionData> = arrayListOf()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setSelectedItems(list: ArrayList<GVAttractionData>?) = setItems(list)

    /**
     * Returns the live list, not a copy, so any edits made through it show only after the next
     * redraw.
     */
    fun getSelectedItems(): ArrayList<GVAttractionData> = items

    fun updateItems(list: List<GVAttractionData>?) = setItems(list)

    fun setItems(list: List<GVAttractionData>?) {
        // The copy keeps later changes to the caller's list from reaching the adapter unseen; null
        // becomes an empty list.
        items = ArrayList(list ?: emptyList())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1).text =
            if (item.count > 1) "${item.count} x ${item.name ?: ""}" else item.name
        // A null amount leaves the second line empty.
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = item.amount?.formatNumber()
    }

    override fun getItemCount() = items.size
}
