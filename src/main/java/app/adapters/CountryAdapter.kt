/*
 * Shows a list of contact subjects in a RecyclerView, one row per subject with its name, and
 * passes a tapped row's subject to an optional callback. The constructor copies the given list
 * into the adapter's own list, and every count and bind reads that copy, so later changes to the
 * caller's list are not shown.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.GeneratedResources.ViewIds
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.more.GVContaSubjectsResponse
import com.calretor.globalvillage.utils.GVUtils

class CountryAdapter(
    val context: Context,
    private val countryList: ArrayList<GVContaSubjectsResponse.ContactSubjects>,
    private val onItemClick: ((GVContaSubjectsResponse.ContactSubjects) -> Unit)? = null
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    /**
     * Holds the rows actually displayed; it is set in init and never reassigned in this class,
     * which the non-null assertions below rely on.
     */
    private var filteredList: ArrayList<GVContaSubjectsResponse.ContactSubjects>?

    init {
        filteredList = ArrayList<GVContaSubjectsResponse.ContactSubjects>()
        filteredList!!.addAll(countryList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CountryAdapter.CountryViewHolder, position: Int) {
        // Indexes by the holder's current adapter position rather than the position argument.
        holder.bind(filteredList!![holder.getAdapterPosition()], holder.getAdapterPosition())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryAdapter.CountryViewHolder {
        return CountryViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_country, parent, false))
    }

    override fun getItemCount(): Int = filteredList?.size ?: 0

    /**
     * RecyclerView ViewHolder for a contact subject row
     */
    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(country: GVContaSubjectsResponse.ContactSubjects, position: Int) {
            GVUtils.setTextSafely(itemView.findViewById<AppCompatTextView>(ViewIds.countryName), country.name)
            // The listener is replaced on every bind, so a recycled row reports the subject it
            // currently shows, not the one it first held.
            itemView.setOnClickListener {
                onItemClicked(this@CountryAdapter, country, it)
            }
        }
        private fun onItemClicked(adapter: CountryAdapter, country: GVContaSubjectsResponse.ContactSubjects, view: View) {
            // Does nothing when no callback was given to the constructor.
            adapter.onItemClick?.invoke(country)
        }
    }
}
