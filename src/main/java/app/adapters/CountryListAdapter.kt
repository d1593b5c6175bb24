/*
 * Shows the country name of each query item as a row in a RecyclerView and passes the tapped item
 * to an optional callback. The constructor copies the given list into filteredCountries, and
 * binding and item count read only that copy.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.more.GVMyQueriesResponse
import com.calretor.globalvillage.utils.GVUtils

class CountryListAdapter(val context: Context, private val countryList: ArrayList<GVMyQueriesResponse.QueryItem>,
                         private val onItemClick: ((item:GVMyQueriesResponse.QueryItem) -> Unit)? = null) :
        RecyclerView.Adapter<CountryListAdapter.CountryViewHolder>() {

    /**
     * Holds the rows actually shown; a later change to the constructor list does not reach this
     * copy.
     */
    var filteredCountries:  ArrayList<GVMyQueriesResponse.QueryItem>? = null

    init {
        filteredCountries = ArrayList()
        filteredCountries!!.addAll(countryList )
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // The row is looked up by the holder's adapter position, not by the position argument.
        val country = filteredCountries!![holder.adapterPosition]
        holder.bind(country, holder.adapterPosition)
    }

   inner class CountryViewHolder( itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(data: GVMyQueriesResponse.QueryItem, position: Int) {
            GVUtils.setTextSafely(itemView.findViewById<AppCompatTextView>(ViewIds.tvCountryName), data.countryName)
            // With a null callback, taps on a row have no effect.
            itemView.setOnClickListener{
                this@CountryListAdapter.onItemClick?.invoke(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
            return CountryViewHolder(
                 LayoutInflater.from(context).inflate(R.layout.list_item_country, parent, false)
            )

    }

    override fun getItemCount(): Int {
        // A null or empty copy gives zero rows.
        return filteredCountries?.size ?: 0
    }

}
