/*
 * Shows a nullable list of store items as RecyclerView rows, reusing the museum gallery item
 * layout and its view ids. As in the gallery adapter, the inner holder reads the adapter's current
 * data by position on each bind. Rows show the title, HTML-converted text and first image, with
 * the duration row hidden.
 */
package app.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.beliveornot.GVStoreResponse
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse
import com.calretor.globalvillage.utils.htmlToText as formatText
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.views.GVTextView

class StoreAdapter(
    private val activityContext: Context,
    var data: List<GVStoreResponse.StoreItem>? = null,
    val onItemClick: ((GVPavalionsItemsResponse.PavalionsItem, Int) -> Unit)? = null
) : RecyclerView.Adapter<StoreAdapter.StoreHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreHolder {
        return StoreHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_museum_gallery, parent, false)
        )
    }

    override fun onBindViewHolder(holder: StoreHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Null data means zero rows; after reassigning data the adapter must be notified.
     */
    override fun getItemCount(): Int = data?.size ?: 0

    inner class StoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val item = data?.get(position)

            // Unlike the description, the title is assigned without HTML conversion.
            itemView.findViewById<GVTextView>(ViewIds.Id.titleText).text = item?.title

            // Store items have no duration, so this row is hidden on every bind and never shown
            // again.
            itemView.findViewById<LinearLayout>(ViewIds.Id.durationLayout)?.hide()
            itemView.findViewById<GVTextView>(ViewIds.Id.descriptionText).text = item?.text?.formatText()

            itemView.findViewById<AppCompatImageView>(ViewIds.Id.galleryImage)
                ?.loadImage(itemView.context, item?.images?.firstOrNull(), null)

            itemView.setOnClickListener { }
        }
    }
}
