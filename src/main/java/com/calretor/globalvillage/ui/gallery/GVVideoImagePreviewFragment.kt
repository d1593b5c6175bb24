/*
 * Shows a paged full-screen gallery built from the fragment arguments, with a play button that
 * appears only on video pages. setupViews fills items, and the adapter, the page callback and
 * playVideo all index it by pager position. They stay in step only while items is not reassigned.
 */
package com.calretor.globalvillage.ui.gallery

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.model.GVImageVideo
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone
import gallery.ImageVideoAdapter

/**
 * The gallery, full screen: the images of DATA (addresses) paged from POSITION, or the images
 * and videos of IMAGE_VIDEOS. A tap on an image opens it alone, to zoom; a video plays from the
 * play button.
 */
class GVVideoImagePreviewFragment : GVBaseFragment() {

    private var items: List<GVImageVideo> = emptyList()

    override fun getLayoutResId() = R.layout.fragment_video_image_preview

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // IMAGE_VIDEOS wins when present. Otherwise each DATA address becomes an "image" item, and
        // with neither argument the gallery is empty.
        @Suppress("UNCHECKED_CAST")
        items = (arguments?.getSerializable("IMAGE_VIDEOS") as? ArrayList<GVImageVideo>)
            ?: arguments?.getStringArrayList("DATA").orEmpty().map { GVImageVideo("image", it) }
        val pager = view.findViewById<ViewPager2>(R.id.vpGallery)
        pager.adapter = ImageVideoAdapter(items, ImageView.ScaleType.FIT_CENTER) { item, _ ->
            item?.imageUrl?.let { url ->
                startActivity(Intent(activityContext, GVMediaGallerySingleActivity::class.java).putExtra("MEDIA", url))
            }
        }
        // Registered before setCurrentItem so that the jump to POSITION also updates the play
        // button. The type test ignores case.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@GVVideoImagePreviewFragment.view?.findViewById<View>(R.id.playVideo)
                    ?.setVisibleOrGone("video".equals(items.getOrNull(position)?.type, true))
            }
        })
        // ViewPager2 clamps the index to the item range, so a POSITION past the end lands on the
        // last page.
        pager.setCurrentItem(arguments?.getInt("POSITION", 0) ?: 0, false)
    }

    // ---- the bound views (GVVideoImagePreviewFragment_ViewBinding)

    fun playVideo() {
        // With no view the index falls back to 0. An index with no item makes the tap do nothing.
        val item = items.getOrNull(view?.findViewById<ViewPager2>(R.id.vpGallery)?.currentItem ?: 0) ?: return
        GVUtils.openWebView(item.videoUrl, null, activityContext)
    }

    fun back() = activityContext.onBackPressed()
}
