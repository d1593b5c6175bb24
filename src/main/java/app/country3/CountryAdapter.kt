/*
 * Shows a list of GVRelationship entries as rows that display each entry's name, copying the given
 * list once at construction and passing a tapped entry to an optional callback.
 */
package app.country3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVRelationship
import com.calretor.globalvillage.utils.GVUtils

class CountryAdapter(
    val context: Context,
    private val countryList: ArrayList<GVRelationship>,
    private val onItemClick: ((GVRelationship) -> Unit)? = null
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {
    private var items: ArrayList<GVRelationship>? = null

    init {
        items = ArrayList()
        // The adapter keeps its own copy, so adding or removing entries in countryList afterwards
        // does not change the rows shown.
        items!!.addAll(countryList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // Indexes the copied list by the holder's adapterPosition rather than the position
        // parameter.
        val country = items!![holder.adapterPosition]
        holder.bind(country,holder.adapterPosition)
    }
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_country, parent, false)
        return CountryViewHolder(view)
    }
    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(country: GVRelationship,adapterPosition:Int) {
            GVUtils.setTextSafely(itemView.findViewById<AppCompatTextView>(ViewIds.Id.textCountryName), country.name)
            // The listener captures this row's entry, so a tap reports that entry; when no
            // callback was given, the tap does nothing.
            itemView.setOnClickListener { onItemClick?.invoke(country) }
        }
    }
}
