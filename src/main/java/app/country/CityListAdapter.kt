package app.country

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.basic.GVCityListResponse
import com.calretor.globalvillage.utils.GVUtils
import java.util.Locale

/**
 * A [RecyclerView.Adapter] for displaying a list of cities
 *
 * @param context context
 * @param emiratesList list of cities
 * @param onItemClick optional callback when item is clicked
 */
class CityListAdapter(
    val context: Context,
    private val emiratesList: ArrayList<GVCityListResponse.GVCity>,
    private val selectedEmirates: GVCityListResponse.GVCity?,
    private val onItemClick: ((GVCityListResponse.GVCity) -> Unit)? = null,
) :
    RecyclerView.Adapter<CityListAdapter.CityViewHolder>() {

    /**
     * Filtering always reads from this copy, so the list handed in by the caller is never changed
     * by a search.
     */
    private var allCities: ArrayList<GVCityListResponse.GVCity>? = ArrayList()
    /**
     * Rows actually shown. Search and reset rebuild this list in place rather than replacing it.
     */
    private var displayedCities: ArrayList<GVCityListResponse.GVCity>? = ArrayList()

    init {
        // Both lists start with every city, so the list is unfiltered until a search runs.
        allCities!!.addAll(emiratesList)
        displayedCities!!.addAll(emiratesList)
        notifyDataSetChanged()
    }

    /**
     * Resets the displayed list to the input data passed to the parameter [emiratesList]
     */
    fun resetList() {
        // Restores the full list from the constructor input, whatever filter was applied before.
        displayedCities?.clear()
        displayedCities?.addAll(emiratesList)
        notifyDataSetChanged()
    }

    /**
     * A function to filter the cities as per the given value [charText]
     *
     * @param charText char text to be filtered from list
     */
    fun filterCities(charText: String) {
        // An empty query shows every city. Otherwise a city matches when its name contains the
        // query anywhere, ignoring case. For example, "ba" matches both "Abu Dhabi" and "Dubai".
        val query = charText.lowercase(Locale.getDefault())
        // Cleared first so results from an earlier query do not pile up.
        displayedCities?.clear()
        if (query.isEmpty()) {
            displayedCities?.addAll(emiratesList)
        } else {
            allCities!!.forEach {
                // Every city must have a non-null name, or filtering throws.
                if (it.name!!.lowercase(Locale.getDefault())
                        .contains(query, ignoreCase = true)
                ) {
                    displayedCities?.add(it)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [RecyclerView.ViewHolder.itemView] to reflect the item at the given
     * position.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the item at
     * the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val categoryItem = displayedCities!![holder.adapterPosition]
        holder.bindItem(categoryItem, holder.adapterPosition)
    }

    /**
     * Called when RecyclerView needs a new [RecyclerView.ViewHolder] of the given type to represent
     * an item.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new CityViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val listItemCity =
            LayoutInflater.from(context).inflate(R.layout.list_item_country, parent, false)
        return CityViewHolder(listItemCity)
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        // No list means no rows.
        return displayedCities?.size ?: 0
    }

    /**
     * A [RecyclerView.ViewHolder] class to show the view required to display city item data
     *
     * @param itemView the row view
     */
    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * bind function to bind the given city to the view
         *
         * @param item city to be shown
         * @param position position of item within the data set
         */
        fun bindItem(item: GVCityListResponse.GVCity, position: Int) {
            GVUtils.setTextSafely(itemView.findViewById<AppCompatTextView>(ViewIds.countryName), item.name)
            // Set again on every bind, so a recycled row reports the city it now shows. Clicks do
            // nothing without a callback.
            itemView.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }
}
