/*
 * Shows a bottom sheet with a title and image taken from the fragment arguments, and a close
 * control that dismisses it; initViews fills the views once from the bundle, and the base class
 * uses the layout from getLayoutId.
 */
package com.calretor.globalvillage.ui.vip_pack

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class InfoImageDialogFragment : GVBaseBottomSheetDialogFragment() {

    var title: String? = null
    var image: Int? = null

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        arguments?.let {
            title = it.getString("FRAGMENT_NAME")
            // Bundle.getInt returns 0 when the key is absent, so image is never null and the image
            // view is always set from the bundle's value.
            image = it.getInt("INFO_IMAGE")

            image?.let { imageVal -> view.findViewById<AppCompatImageView>(ViewIds.id.ivInfoImage).setImageResource(imageVal) }
            GVUtils.setTextSafely(view.findViewById<GVTextView>(ViewIds.id.tvInfoTitle), title)
        }

        view.findViewById<FrameLayout>(ViewIds.id.flClose)?.setOnClickListener {
            dismiss()
        }

    }

    override fun getLayoutId() = R.layout.layout_info_image_dialog

}
