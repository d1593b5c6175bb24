/*
 * Shows country names in a RecyclerView, narrows them with a case-insensitive substring search,
 * and passes the tapped name to an optional callback. The full list and the shown list are kept
 * separately: filter and resetFilter rebuild the shown list and then notify the view, while
 * binding and the item count read only the shown list.
 */
package app.country2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.utils.GVUtils
import java.util.Locale

class CountryAdapter(
    val context: Context,
    private val countryList: ArrayList<String>,
    private val selectedCountry: String?,
    private val onItemClick: ((String) -> Unit)? = null
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {
    /**
     * Copied once at construction, so later changes to countryList reach resetFilter but not
     * non-empty searches.
     */
    private var allCountries = ArrayList<String>()
    private var filteredCountries = ArrayList<String>()

    init {
        allCountries.addAll(countryList)
        filteredCountries.addAll(countryList)
        notifyDataSetChanged()
    }


    fun resetFilter() {
        filteredCountries.clear()
        filteredCountries.addAll(countryList)
        notifyDataSetChanged()
    }

    fun filter(charText: String) {
        val lowerCaseText = charText.lowercase(Locale.getDefault())
        filteredCountries.clear()
        if (lowerCaseText.isEmpty()) {
            filteredCountries.addAll(countryList)
        } else {
            for (country in allCountries) {
                // Example: "an" keeps "Japan" and "Andorra", since both lowercased names contain
                // "an".
                if (country.lowercase(Locale.getDefault()).contains(charText.lowercase(Locale.getDefault()))) {
                    filteredCountries.add(country)
                }
            }
        }
        notifyDataSetChanged()
    }

    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(country:String, position: Int) {
            val countryText = itemView.findViewById<AppCompatTextView>(ViewIds.countryName)
            GVUtils.setTextSafely(countryText,country)
            // Setting click listener for item selection
            itemView.setOnClickListener {
                handleItemClick(country, it)
            }

        }

        private fun handleItemClick(country: String, view: View) {
            // Without a callback, taps do nothing.
            onItemClick?.invoke(country)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val countryView = LayoutInflater.from(context)
            .inflate(R.layout.list_item_country, parent, false)
        return CountryViewHolder(countryView)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // Indexes the filtered list, so positions match what getItemCount reports.
        val country = filteredCountries[holder.adapterPosition]
        holder.bind(country, holder.adapterPosition)
    }

    override fun getItemCount(): Int = filteredCountries?.size?:0

}
