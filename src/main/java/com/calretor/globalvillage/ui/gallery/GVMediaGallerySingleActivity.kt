/*
 * Shows one image full screen in a zoomable view. The image is given by the string extra "MEDIA"
 * on the launching intent, and the back icon triggers back navigation. setupViews reads the extra
 * before loading, because the load uses the field that the read fills.
 */
package com.calretor.globalvillage.ui.gallery

import android.os.Bundle
import butterknife.OnClick
import com.jsibbold.zoomage.ZoomageView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadZoomageImage

class GVMediaGallerySingleActivity : GVBaseActivity() {

    private var medias: String? = null

    override fun setupViews(savedInstanceState: Bundle?) {
        readMediaFromIntent()
        showZoomageImage()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_media_preview_single

    @OnClick(R.id.backIv)
    fun back() {
        getActivityContext().onBackPressed()
    }


    private fun readMediaFromIntent() {
        // This is null when the intent carries no "MEDIA" extra.
        medias=intent.getStringExtra("MEDIA")
    }

    private fun showZoomageImage() {
        // trim strips surrounding whitespace, and a null medias is passed on to the loader as
        // null.
        findViewById<ZoomageView>(ViewIds.myZoomageView).loadZoomageImage(getActivityContext(), medias?.trim()?.toString())
    }

}
