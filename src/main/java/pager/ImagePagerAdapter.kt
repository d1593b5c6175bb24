/*
 * Shows a list of featured images as full-size pages of a RecyclerView adapter. Each page is an
 * AppCompatImageView built in code, filled from its image's url with the empty-route drawable as
 * placeholder, and wired to the tap and long-press callbacks. A null image list reads as no pages.
 */
package pager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.FeaturedImages
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage

/**
 * A pager of images by url, each page scaled by [scaleType]; a tap on a page calls [onClick] and a
 * long press [onLongClick], with the page's position.
 */
class ImagePagerAdapter(
    private val context: Context,
    private val images: List<FeaturedImages>?,
    private val scaleType: ImageView.ScaleType,
    private val onClick: (View?, Int) -> Unit,
    private val onLongClick: (View?, Int) -> Unit
) : RecyclerView.Adapter<ImagePagerAdapter.ImageHolder>() {

    /**
     * Each page view is built in code, not inflated, so onBindViewHolder can cast itemView
     * straight to AppCompatImageView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageHolder(
        AppCompatImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    )

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val image = holder.itemView as AppCompatImageView
        image.scaleType = scaleType
        image.loadImage(context, images?.get(position)?.url, R.drawable.empty_route_image)
        // The listeners read adapterPosition when the tap happens, not the position bound here, so
        // a page that has moved since binding reports where it now is.
        holder.itemView.setOnClickListener { onClick(it, holder.adapterPosition) }
        holder.itemView.setOnLongClickListener {
            onLongClick(it, holder.adapterPosition)
            // Returning true marks the long press as handled.
            true
        }
    }

    /**
     * A null list gives 0 pages, not an error.
     */
    override fun getItemCount() = images?.size ?: 0

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view)
}
