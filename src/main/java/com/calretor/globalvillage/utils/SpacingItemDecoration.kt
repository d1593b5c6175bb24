package com.calretor.globalvillage.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list. Every item gets [margin] on its trailing side, and the first item
 * also gets [initialPadding] on its leading side. The trailing side is the right one, or the left
 * one when [isRtl] is true.
 */
class SpacingItemDecoration(
    private val margin: Int,
    private val initialPadding: Int,
    private val isRtl: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position, and it keeps no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val leading = if (position == 0) initialPadding else 0
        if (isRtl) {
            outRect.right = leading
            outRect.left = margin
        } else {
            outRect.left = leading
            outRect.right = margin
        }
    }
}
