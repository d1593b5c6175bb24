/*
 * Shows a bottom sheet holding three RecyclerViews, each prepared the same way: old item
 * decorations are cleared, spacing sized from dimension resources is applied, and a new
 * GalleryAdapter is attached. initViews runs the three setups in a fixed order. Every step reaches
 * its list through the fragment's view with safe calls. The layout comes from getLayoutResId, and
 * the close icon dismisses the sheet.
 */
package com.calretor.globalvillage.ui.gallery

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.applyRecyclerSpacing
import com.calretor.globalvillage.utils.clearItemDecorations as clearRecyclerDecorations
import gallery.GalleryAdapter

class GVGalleryDialogFragment : GVBaseBottomSheetDialogFragment() {

    /**
     * If view is null here, the safe calls in each setup skip every step without any error,
     * leaving all three lists empty.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        setupFirstGalleryRecycler()
        setupSecondGalleryRecycler()
        setupThirdGalleryRecycler()
    }

    private fun setupFirstGalleryRecycler() {
        // Clearing decorations before adding spacing keeps the spacing from stacking if this setup
        // runs again on the same RecyclerView.
        view?.findViewById<RecyclerView>(ViewIds.firstGalleryRecycler)?.clearRecyclerDecorations()
        // isRtl is true only when the stored language equals "ar" ignoring case, so "AR" also
        // counts, while any other code gives left-to-right spacing.
        view?.findViewById<RecyclerView>(ViewIds.firstGalleryRecycler)?.applyRecyclerSpacing(
            spacing = GVUtils.getDimenPx(getHostContext(), R.dimen.margin_normal_xx),
            halfSpacing = GVUtils.getDimenPx(getHostContext(), R.dimen.margin_medium),
            isRtl = AppPreferences.getLanguage(getHostContext()).equals("ar", true)
        )
        // Each list gets its own GalleryAdapter instance, so the three lists share no adapter
        // state.
        view?.findViewById<RecyclerView>(ViewIds.firstGalleryRecycler)?.adapter = GalleryAdapter(getHostContext())
    }

    private fun setupSecondGalleryRecycler() {
        view?.findViewById<RecyclerView>(ViewIds.secondGalleryRecycler)?.clearRecyclerDecorations()
        view?.findViewById<RecyclerView>(ViewIds.secondGalleryRecycler)?.applyRecyclerSpacing(
            spacing = GVUtils.getDimenPx(getHostContext(), R.dimen.margin_normal_xx),
            halfSpacing = GVUtils.getDimenPx(getHostContext(), R.dimen.margin_medium),
            isRtl = AppPreferences.getLanguage(getHostContext()).equals("ar", true),
        )
        view?.findViewById<RecyclerView>(ViewIds.secondGalleryRecycler)?.adapter = GalleryAdapter(getHostContext())
    }

    private fun setupThirdGalleryRecycler() {
        view?.findViewById<RecyclerView>(ViewIds.thirdGalleryRecycler)?.clearRecyclerDecorations()
        view?.findViewById<RecyclerView>(ViewIds.thirdGalleryRecycler)?.applyRecyclerSpacing(
            spacing = GVUtils.getDimenPx(getHostContext(), R.dimen.margin_normal_xx),
            halfSpacing = GVUtils.getDimenPx(getHostContext(), R.dimen.margin_medium),
            isRtl = AppPreferences.getLanguage(getHostContext()).equals("ar", true),
        )
        view?.findViewById<RecyclerView>(ViewIds.thirdGalleryRecycler)?.adapter = GalleryAdapter(getHostContext())
    }

    /**
     * ButterKnife binds this to the close icon, and despite the method's name it only dismisses
     * the sheet.
     */
    @OnClick(R.id.closeIv)
    fun removeFilter() {
        dismiss()
    }

    override fun getLayoutResId(): Int = R.layout.dialog_fragment_gallery

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
