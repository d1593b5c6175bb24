/*
 * Backs a RecyclerView list of countries that can be narrowed by a search string. The constructor
 * copies the passed list into fullCountryList, which filter searches, and countryListData, which
 * is displayed. filter and resetFilter rebuild countryListData and then call notifyDataSetChanged
 * so the view redraws. A tap on a row passes its country to onItemClick, if one is given.
 */
package app.country

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.utils.GVUtils
import java.util.ArrayList
import java.util.Locale

class CountryAdapter(
    val context: Context,
    private val countryList: ArrayList<GVCountry>,
    private val showDialCode: Boolean = true,
    private val selectedCountry: GVCountry?,
    private val onItemClick: ((GVCountry) -> Unit)? = null
) :
    RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {
    private var fullCountryList: ArrayList<GVCountry>? = ArrayList()
    private var countryListData: ArrayList<GVCountry>? = ArrayList()
    init {
        this.apply {
            fullCountryList!!.addAll(countryList)
            countryListData!!.addAll(countryList)
            notifyDataSetChanged()
        }
    }

    inner class CountryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(country: GVCountry, position: Int) {
            // With dial codes on, phoneCode "+91" and name "India" render as "+91 (India)". A null
            // phoneCode falls back to the name alone.
            if(showDialCode) {
                GVUtils.setTextSafely(
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvCountryName),
                    country.phoneCode?.let { "$it (${country.countryName})" } ?: country.countryName
                )
            }else{
                GVUtils.setTextSafely(
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvCountryName),
                    country.countryName
                )
            }

            // The listener is set again on every bind, so a recycled row reports the country it
            // now shows.
            itemView.setOnClickListener {
                onItemClick?.invoke(country)
            }
        }
    }


    /**
     * Restores every country from the constructor list, undoing any filter.
     */
    fun resetFilter() {
        countryListData?.clear()
        countryListData?.addAll(countryList)
        notifyDataSetChanged()
    }

    // Matches the dial code (or the country code when dial codes are hidden) and the country name
    fun filter(charText: String) {
        // The query and each compared field are lowercased with the default locale, so matching is
        // a case-insensitive substring test: "IN" becomes "in" and matches "India".
        val charText = charText.lowercase(Locale.getDefault())
        countryListData?.clear()
        // An empty query shows every country and skips the field checks below.
        if (charText.isEmpty()) {
            countryListData?.addAll(countryList)
        } else {
            for (country in fullCountryList!!) {
                if(showDialCode){
                    // phoneCode and countryName must be non-null for every country here, or the !!
                    // assertions throw.
                    if (country.phoneCode!!.lowercase(Locale.getDefault())
                            .contains(charText.lowercase(Locale.getDefault())) ||
                        country.countryName!!.lowercase(Locale.getDefault())
                            .contains(charText.lowercase(Locale.getDefault()))) {
                        countryListData?.add(country)
                    }
                } else {
                    // Without dial codes, countryCode is searched in place of phoneCode, with the
                    // same non-null requirement.
                    if (country.countryCode!!.lowercase(Locale.getDefault())
                            .contains(charText.lowercase(Locale.getDefault())) ||
                        country.countryName!!.lowercase(Locale.getDefault())
                            .contains(charText.lowercase(Locale.getDefault()))) {
                        countryListData?.add(country)
                    }
                }

            }
        }
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country: GVCountry = countryListData!![holder.adapterPosition]
        holder.bind(country,holder.adapterPosition)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.list_item_country, parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return countryListData?.size ?: 0
    }

}
