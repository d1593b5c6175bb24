/*
 * Shows a nullable list of museum gallery entries as RecyclerView rows, each inflated from the
 * museum gallery item layout. The holder is an inner class, so bind reads the adapter's current
 * data and context by position rather than storing the item. Each row gets an HTML-converted title
 * and text, a suggested-duration line built from a string template, and the entry's first image.
 */
package app.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.beliveornot.GVMeuseumResponse
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse
import com.calretor.globalvillage.utils.htmlToText as formatText
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.views.GVTextView

class MuseumGalleryAdapter(
    private val activityContext: Context,
    var data: List<GVMeuseumResponse.FieldRbionGalleryExport>? = null,
    val onItemClick: ((GVPavalionsItemsResponse.PavalionsItem, Int) -> Unit)? = null
) : RecyclerView.Adapter<MuseumGalleryAdapter.MuseumGalleryHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MuseumGalleryHolder {
        return MuseumGalleryHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_museum_gallery, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MuseumGalleryHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * A null list counts as zero rows, so bind is never called without data; data is a public var,
     * so after replacing it the adapter must be notified before rows change.
     */
    override fun getItemCount(): Int = data?.size ?: 0

    inner class MuseumGalleryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            // Looked up on every bind because holders are recycled across positions.
            val item = data?.get(position)

            itemView.findViewById<GVTextView>(ViewIds.Id.titleText).text = item?.rbionGalleryTitle?.formatText()
            itemView.findViewById<GVTextView>(ViewIds.Id.descriptionText).text = item?.rbionGalleryText?.formatText()
            // Every "#" in the template is replaced, e.g. a suggested time of "2" turns each "#"
            // into "2"; a null time shows "0".
            itemView.findViewById<GVTextView>(ViewIds.Id.durationText).text = activityContext.getString(R.string.suggested_duration_hours)
                .replace("#", item?.rbionGallerySuggestedTi ?: "0")

            // Only the first image is loaded; a null or empty image list passes null, and the safe
            // call skips rows whose layout lacks the image view.
            itemView.findViewById<AppCompatImageView>(ViewIds.Id.galleryImage)
                ?.loadImage(itemView.context, item?.rbionGalleryMultipleIma?.firstOrNull(), null)

            itemView.setOnClickListener { }
        }
    }
}
