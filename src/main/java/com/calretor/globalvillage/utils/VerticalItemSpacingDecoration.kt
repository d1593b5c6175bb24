package com.calretor.globalvillage.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list: [margin] below every item, and [topMargin] above the first item.
 * A null topMargin leaves the first item flush with the top.
 */
class VerticalItemSpacingDecoration(
    private val margin: Int,
    private val topMargin: Int? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) {
            outRect.top = topMargin ?: 0
        }
        outRect.bottom = margin
    }
}
