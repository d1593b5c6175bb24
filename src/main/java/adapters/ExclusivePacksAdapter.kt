/*
 * Flattens the sections into one list in which each section's title string comes before its packs,
 * and shows every row in the platform's two-line list item. Pack rows show the slug and an AED
 * price, and taps on them reach the listener. Title rows are bold, have no price and cannot be
 * tapped.
 */
package adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.network.response.exclusivepacks.GVExclusivePacksResponse
import com.calretor.globalvillage.utils.ExclusivePacksSection

/** The exclusive packs by category: a title row per section, then its packs with their price. */
class ExclusivePacksAdapter(private val context: Context, sections: List<ExclusivePacksSection>) :
    RecyclerView.Adapter<ExclusivePacksAdapter.Holder>() {

    /** Each row: a section title (String) or a pack. */
    private val rows: List<Any?> = sections.flatMap { listOf<Any?>(it.sectionTitle ?: "") + it.items.orEmpty() }
    private var onItemClick: ((GVExclusivePacksResponse.Service?) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setOnItemClickListener(listener: (GVExclusivePacksResponse.Service?) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    /**
     * All rows share one view type, so a recycled view may last have shown either kind of row.
     * Each branch therefore resets the typeface, the price and the click listener.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val title = holder.itemView.findViewById<TextView>(android.R.id.text1)
        val price = holder.itemView.findViewById<TextView>(android.R.id.text2)
        when (val row = rows[position]) {
            is GVExclusivePacksResponse.Service -> {
                title.text = row.slug
                title.setTypeface(null, Typeface.NORMAL)
                price.text = "AED ${row.price ?: ""}"
                holder.itemView.setOnClickListener { onItemClick?.invoke(row) }
            }
            else -> {
                // Anything that is not a pack is treated as a title. A section with no title shows
                // as an empty bold row, because a null title became an empty string when the rows
                // were built.
                title.text = row as? String
                title.setTypeface(null, Typeface.BOLD)
                price.text = null
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    override fun getItemCount() = rows.size
}
