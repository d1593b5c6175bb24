/*
 * Binds a fixed list of GVStaticItem entries into RecyclerView rows inflated from
 * list_item_things_todo. Each holder sets the title, icon and title background from its item, then
 * adjusts the title for the large font setting. Row taps go to the optional onItemClick callback
 * with the item at the tapped position.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppRes.ViewIds
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.FontSize
import com.calretor.globalvillage.model.GVStaticItem
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class ThingsTodoAdapter(
    private val activityContext: Context,
    private val todoList: List<GVStaticItem>,
    val onItemClick: ((GVStaticItem) -> Unit)? = null
) : RecyclerView.Adapter<ThingsTodoAdapter.ThingViewHolder>() {

    inner class ThingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: GVStaticItem?) {
            item?.let {
                // Bind title, icon and background
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.tvTitle), it.title)
                // A null image falls back to resource id 0 instead of a drawable.
                itemView.findViewById<AppCompatImageView>(ViewIds.ivIcon)
                    .setImageResource(it.image ?: 0)
                itemView.findViewById<GVTextView>(ViewIds.tvTitle)
                    .setBackgroundResource(it.color!!)
            }
            // This runs even when item is null. With the large font scale, the ar language code
            // shrinks the title to 13f, while any other language only gets 5/20/5/20 pixel padding
            // and keeps its size.
            if (AppPreferences.getFontStyle(activityContext) == FontSize.LARGE.scale) {
                if ("ar".equals(
                        AppPreferences.getLanguageCode(activityContext),
                        ignoreCase = true
                    )
                ) {
                    itemView.findViewById<GVTextView>(ViewIds.tvTitle).textSize = 13f
                } else {
                    itemView.findViewById<GVTextView>(ViewIds.tvTitle).setPadding(
                        5,
                        20,
                        5,
                        20
                    ) // Adjust padding
                }

            }

            // Handle click
            itemView.setOnClickListener {
                onItemClick?.invoke(todoList[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate( 
                R.layout.list_item_things_todo,
                parent,
                false
            )
        return ThingViewHolder(view)
    }

    override fun onBindViewHolder(holder: ThingViewHolder, position: Int) {
        holder.bind(todoList[position])
    }

    override fun getItemCount(): Int = todoList.size
}
