/*
 * Shows four gallery cells in a RecyclerView, each half the screen width, and reports a tap on any
 * cell through the optional callback, which receives no item data. The width is measured on every
 * bind from the activity's display, so activityContext must be an Activity.
 */
package gallery

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R

class GalleryAdapter(private val activityContext: Context, val onItemClick: (() -> Unit)? = null) :
    RecyclerView.Adapter<GalleryAdapter.GalleryItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_gallery, parent, false)
        return GalleryItemHolder(view)
    }

    override fun onBindViewHolder(holder: GalleryItemHolder, position: Int) {
        // The cast throws ClassCastException if activityContext is not an Activity. On a
        // 1080-pixel-wide screen, each cell becomes 540 pixels wide.
        val displayMetrics = DisplayMetrics()
        (this.activityContext as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Each item takes half of the screen width
        holder.itemView.layoutParams.width = displayMetrics.widthPixels / 2

        holder.bindClickListener(position)
    }

    override fun getItemCount(): Int {
        // The count is fixed because the adapter holds no data.
        return 4
    }

    inner class GalleryItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindClickListener(position: Int) {
            // The position is unused, so every cell fires the same callback.
            itemView.setOnClickListener { handleItemClick(it) }
        }

        private fun handleItemClick(view: View) {
            onItemClick?.invoke()
        }
    }
}
