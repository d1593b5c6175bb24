/*
 * Lists tags as text chips that the user toggles, and reports the selection after each tap. A tap
 * flips the tag in selectedTags, rebinds every row and hands that same list instance to
 * onItemClick, so the receiver sees later changes to it. Ids passed to setSelectedTagIds only
 * force the selected look; they are not added to the reported list.
 */
package app.review.tags

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.review.GVGetTagResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class TagSelectionAdapter(
    private val activityContext: Context,
    private val tagList: List<GVGetTagResponse.Tag>?,
    val onItemClick: ((ArrayList<GVGetTagResponse.Tag>) -> Unit)? = null
) :
    RecyclerView.Adapter<TagSelectionAdapter.TagViewHolder>() {

    /**
     * Tags are compared by equals, so equal tags count as one selection, and insertion order is
     * the order reported to onItemClick.
     */
    private var selectedTags: ArrayList<GVGetTagResponse.Tag> = ArrayList()
    /**
     * Matched against each tag's id; null means no tag is preset.
     */
    private var selectedTagIds: List<String>? = null


    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(tag: GVGetTagResponse.Tag) {
            itemView.findViewById<GVTextView>(ViewIds.venueTypeText).text = tag.name
            if (selectedTags.contains(tag)) {
                itemView.findViewById<GVTextView>(ViewIds.venueTypeText).background =
                    GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_selected)
                itemView.findViewById<TextView>(ViewIds.venueTypeText)
                    .setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorOrange))
            } else {
                itemView.findViewById<GVTextView>(ViewIds.venueTypeText).background =
                    GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_normal)
                itemView.findViewById<TextView>(ViewIds.venueTypeText)
                    .setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorBlack))
            }

            // Tags preset by id are shown as selected; other tags keep their toggled look
            val selectedItemIds = selectedTagIds
            // For example, with ids ["2"], tag 2 stays orange even after a tap removes it from
            // selectedTags, while untoggled tag 3 is set to the normal look again.
            if (selectedItemIds != null && selectedItemIds.contains(tag.id)) {
                itemView.findViewById<GVTextView>(ViewIds.venueTypeText).background =
                    GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_selected)
                itemView.findViewById<TextView>(ViewIds.venueTypeText)
                    .setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorOrange))
            } else if (!selectedTags.contains(tag)) {
                itemView.findViewById<GVTextView>(ViewIds.venueTypeText).background =
                    GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_normal)
                itemView.findViewById<TextView>(ViewIds.venueTypeText)
                    .setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorBlack))
            }

            itemView.setOnClickListener { view ->
                onTagClick(view)
            }

        }

        private fun onTagClick(view: View) {
            // NO_POSITION while the row is being removed or its layout is pending, so the tap is
            // ignored instead of indexing the list.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            toggleSelection(tagList!![position])
            // Every row is rebound so the tapped chip picks up its new colours.
            notifyDataSetChanged()
            onItemClick?.invoke(selectedTags)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_venu_type, parent, false)
        return TagViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so this runs only when tagList is non-null.
        val venueType = tagList!![holder.adapterPosition]
        holder.bind(venueType)
    }

    override fun getItemCount(): Int = tagList?.size ?: 0

    /**
     * For example, starting empty, tapping A gives [A], then B gives [A, B], then A again gives
     * [B].
     */
    fun toggleSelection(adapterPosition: GVGetTagResponse.Tag) {
        if (selectedTags.contains(adapterPosition)) {
            selectedTags.remove(adapterPosition)
        } else {
            selectedTags.add(adapterPosition)
        }
    }

    /**
     * Does not refresh rows itself; bound rows keep their look until the adapter rebinds them, for
     * example on the next tap.
     */
    fun setSelectedTagIds(tagIds: List<String>?) {
        this.selectedTagIds = tagIds
    }
}
