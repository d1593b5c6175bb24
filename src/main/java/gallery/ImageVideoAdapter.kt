/*
 * Shows image or video entries in a RecyclerView. For each cell, bindVideo resets which views are
 * visible, loads the entry's image, and sets two click handlers. The play button swaps the image
 * for an autoplaying WebView in place. A tap on the cell passes the entry and its current adapter
 * position to the optional callback. A null list shows no cells.
 */
package gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVImageVideo
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.show

class ImageVideoAdapter(
    private val imageVideos: List<GVImageVideo>?,
    var scaletype: ImageView.ScaleType? = null,
    private var onItemClick: ((GVImageVideo?, Int) -> Unit)? = null
) : RecyclerView.Adapter<ImageVideoAdapter.ImageVideoHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageVideoHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_image_video, parent, false)
        return ImageVideoHolder(view, scaletype)
    }

    override fun onBindViewHolder(holder: ImageVideoHolder, position: Int) {
        // getOrNull stops an out-of-range position from throwing, and the holder then binds a null
        // entry.
        holder.bindVideo(imageVideos?.getOrNull(position), onItemClick)
    }

    override fun getItemCount(): Int {
        return imageVideos?.size ?: 0
    }

    /**
     * The scale type is copied from the adapter when the holder is created, so later changes to
     * the adapter's scaletype only reach holders created afterwards.
     */
    class ImageVideoHolder(itemView: View, var scaletype: ImageView.ScaleType?) :
        RecyclerView.ViewHolder(itemView) {


        fun bindVideo(imgVideo: GVImageVideo?, onItemClick: ((GVImageVideo?, Int) -> Unit)?) {
            val view = itemView
            // Visibility is reset on every bind because holders are recycled. A cell that was
            // showing a video must show its image again, and the video branch also loads a blank
            // page to replace what the WebView last held.
            itemView.findViewById<AppCompatImageView>(R.id.ivOnBoarding)?.show()
            // The match ignores case, so "Video" or "VIDEO" also gets a play button.
            if ("video".equals(imgVideo?.type, true)) {
                itemView.findViewById<WebView>(R.id.videoWebView)?.hide()
                itemView.findViewById<WebView>(R.id.videoWebView)?.loadUrl("about:blank")
                itemView.findViewById<AppCompatImageView>(R.id.ivPlay)?.show()
            } else {
                itemView.findViewById<WebView>(R.id.videoWebView)?.hide()
                itemView.findViewById<AppCompatImageView>(R.id.ivPlay)?.hide()
            }

            this.scaletype?.let {
                view.findViewById<AppCompatImageView>(R.id.ivOnBoarding).scaleType = it
            }
            view.findViewById<AppCompatImageView>(R.id.ivOnBoarding)
                .loadImage(view.context, imgVideo?.imageUrl?.trim(), R.drawable.empty_route_image)

            itemView.findViewById<AppCompatImageView>(R.id.ivPlay).setOnClickListener {
                showVideoPlayer(
                    view,
                    this, imgVideo, it
                )
            }

            itemView.setOnClickListener {  handleItemClick(onItemClick, imgVideo, this, it) }
        }

        private fun handleItemClick(onItemClick: ((GVImageVideo?, Int) -> Unit)?, data: GVImageVideo?, imageVideoHolder: ImageVideoHolder, it: View) {
            // The position is read when the tap happens, so it reflects where the holder is now,
            // not where it was bound.
            onItemClick?.invoke(data, imageVideoHolder.bindingAdapterPosition)
        }

        private fun showVideoPlayer(
            view: View,
            holder: ImageVideoHolder,
            data: GVImageVideo?,
            it: View?
        ) {
            view.findViewById<AppCompatImageView>(R.id.ivOnBoarding).hide()
            view.findViewById<AppCompatImageView>(R.id.ivPlay).hide()
            view.findViewById<WebView>(R.id.videoWebView)?.show()
            holder.loadVideo(view.findViewById(R.id.videoWebView), data)
        }

        private fun loadVideo(view: WebView, data: GVImageVideo?) {
            // Playback without a user gesture and JavaScript are both enabled so the page can
            // start the video by itself.
            view.settings.mediaPlaybackRequiresUserGesture = false
            view.settings.javaScriptEnabled = true
            view.settings.pluginState = WebSettings.PluginState.ON
            // For a videoUrl of abc, the page loaded is abc?autoplay=1&vq=small. A null entry or a
            // null videoUrl puts the text null in its place.
            val url = "${data?.videoUrl}?autoplay=1&vq=small"
            view.loadUrl(url)
            view.webChromeClient = WebChromeClient()
        }
    }
}
