/*
 * Lists an attraction's restrictions using the platform's one-line list item layout, showing each
 * GVBlockedItems' toString() in the row's text view.
 */
package restrictions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.model.GVBlockedItems

/** The restrictions of an attraction, one row each. */
class RestrictionAdapter(private val context: Context, private val items: List<GVBlockedItems>?) :
    RecyclerView.Adapter<RestrictionAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * The safe calls turn a null list or a null element into null text instead of an
         * exception, which leaves the row blank.
         */
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = items?.get(position)?.toString()
    }

    override fun getItemCount() = items?.size ?: 0
}
