/*
 * A RecyclerView adapter that turns a nullable list of GVQuickActionData into layout_quick_option
 * views. Each view shows the item's title, background image and logo, and a tap passes that item
 * to the optional callback. A null list gives zero items. Binding looks up each item by its
 * adapter position in actionList.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVQuickActionData
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class QuickActionAdapter(private val activityContext: Context, private val actionList: List<GVQuickActionData>?, val onItemClick: ((GVQuickActionData) -> Unit)? = null): RecyclerView.Adapter<QuickActionAdapter.QuickActionViewHolder>() {
    inner class QuickActionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bindData(data: GVQuickActionData?, position: Int) {
            // This local hides the data parameter and reads the item again by position.
            // elementAtOrNull returns null for a null list or a position out of range, so every
            // later step has to handle null.
            val data = actionList?.elementAtOrNull(position)
            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.tvTitle), data?.title)
            (itemView.findViewById<AppCompatImageView>(R.id.ivLogoBg)).setImageResource(data?.logoBg ?: 0)
            (itemView.findViewById(R.id.ivLogo) as AppCompatImageView).setImageResource(data?.logo ?: 0)
            // A tap does nothing when no item exists at this position.
            itemView.setOnClickListener { data?.let { onItemClick?.invoke(it) } }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickActionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_quick_option,
            parent,
            false
        )
        return QuickActionViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuickActionViewHolder, position: Int) {
        holder.bindData(actionList?.elementAtOrNull(position), position)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no views are created.
        return actionList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Item ids follow the position rather than the item's content.
        return position.toLong()
    }
}
