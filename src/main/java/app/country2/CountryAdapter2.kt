/*
 * Shows a searchable list of countries in a RecyclerView and reports a tapped country through an
 * optional callback. The constructor copies the given list into two working lists: originalList is
 * what searches run against, and filteredList is what the adapter counts and binds. filter and
 * resetFilteredList refill filteredList in place and then redraw every row with
 * notifyDataSetChanged, so the rows always match the latest query. Each row shows the localized
 * country name, with the country code in front of it when showDialCode is true.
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
import com.calretor.globalvillage.model.Country
import com.calretor.globalvillage.utils.GVUtils
import java.util.Locale

class CountryAdapter2(
    val context: Context,
    private val countryList: ArrayList<Country>,
    private val showDialCode: Boolean = true,
    private val selectedCountry: Country?,
    private val onItemClick: ((Country) -> Unit)? = null
) : RecyclerView.Adapter<CountryAdapter2.CountryViewHolder>() {

    /**
     * This copy is taken once, at construction. filter searches this copy rather than
     * filteredList, so narrowing a query never loses countries that an earlier query dropped.
     */
    private var originalList: ArrayList<Country>? = arrayListOf()
    private var filteredList: ArrayList<Country>? = arrayListOf()

    init {
        originalList!!.addAll(countryList)
        filteredList!!.addAll(countryList)
        notifyDataSetChanged()
    }

    /**
     * Shows every country again by refilling filteredList from countryList.
     */
    fun resetFilteredList() {
        filteredList?.clear()
        filteredList?.addAll(countryList)
        notifyDataSetChanged()
    }

    // Keeps the countries whose code or localized name contains the query
    fun filter(charText: String) {
        val lowerCaseQuery = charText.lowercase(Locale.getDefault())
        filteredList?.clear()

        // An empty query takes the whole countryList. For example, "" shows every row.
        if (lowerCaseQuery.isEmpty()) {
            filteredList?.addAll(countryList!!)
        } else {
            // For example, the query "Ae" becomes "ae". It matches a country whose code is "AE"
            // even if the localized name lacks those letters.
            originalList!!.forEach { country ->
                if (country.code!!.lowercase(Locale.getDefault())
                        .contains(charText.lowercase(Locale.getDefault())) ||
                    GVUtils.getLocalizedName(country.nameIntl!!, context)
                        .lowercase(Locale.getDefault())
                        .contains(charText.lowercase(Locale.getDefault()))
                ) {
                    filteredList?.add(country)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.list_item_country, parent, false)
        )
    }

    override fun getItemCount() = filteredList?.size ?: 0

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = filteredList!![holder.adapterPosition]
        holder.bind(country, holder.adapterPosition)
    }

    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(country: Country, position: Int) {
            // With showDialCode, the label is the code followed by the name in brackets, e.g. "AE
            // (United Arab Emirates)". Otherwise the label is only the name.
            if (showDialCode) {
                GVUtils.setTextSafely(
                    itemView.findViewById<AppCompatTextView>(ViewIds.id.LAYOUT_country_name),
                    country.code?.plus(" (") +
                            GVUtils.getLocalizedName(country.nameIntl!!, itemView.context) + ")"
                )
            } else {
                GVUtils.setTextSafely(
                    itemView.findViewById<AppCompatTextView>(ViewIds.id.LAYOUT_country_name),
                    GVUtils.getLocalizedName(country.nameIntl!!, itemView.context)
                )
            }


            // The listener captures this row's country. Rebinding a recycled holder replaces the
            // listener, so a tap always reports the country currently shown.
            itemView.setOnClickListener {
                onItemClick?.invoke(country)
            }
        }
    }
}
