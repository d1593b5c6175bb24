package com.calretor.globalvillage.utils

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] after every item and [initialPadding] before the first one. It follows the
 * orientation of a LinearLayoutManager, and any other layout manager is treated as vertical. In a
 * horizontal list the side comes from the RecyclerView's own layout direction.
 */
class SpaceItemDecoration(
    private val space: Int,
    private val initialPadding: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val leading = if (position == 0) initialPadding else 0
        val orientation = (parent.layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
        when {
            orientation == RecyclerView.VERTICAL -> {
                outRect.top = leading
                outRect.bottom = space
            }
            ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL -> {
                outRect.right = leading
                outRect.left = space
            }
            else -> {
                outRect.left = leading
                outRect.right = space
            }
        }
    }
}
