package com.calretor.globalvillage.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] between items and [initialPadding] at both ends of the list: before the first item
 * and after the last one. It follows the orientation of a LinearLayoutManager (GridLayoutManager
 * included), and any other layout manager is treated as horizontal. In a horizontal list the
 * leading side is the left one, or the right one when [isRtl] is true.
 */
class EdgeSpacingItemDecoration(
    private val space: Int,
    private val initialPadding: Int,
    private val isRtl: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val leading = if (position == 0) initialPadding else 0
        // The last item closes the list with the edge padding instead of the item spacing.
        val trailing = if (position == state.itemCount - 1) initialPadding else space
        val orientation = (parent.layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.HORIZONTAL
        when {
            orientation == RecyclerView.VERTICAL -> {
                outRect.top = leading
                outRect.bottom = trailing
            }
            isRtl -> {
                outRect.right = leading
                outRect.left = trailing
            }
            else -> {
                outRect.left = leading
                outRect.right = trailing
            }
        }
    }
}
