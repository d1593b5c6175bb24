package com.calretor.globalvillage.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing decoration (the name is historical; it has nothing to do with parcels).
 *
 * Each of the [numColumn] columns gets an equal share of the horizontal [margin], so all cells keep
 * the same width. With [includeEdge] the outer edges of the grid get the full margin too, and
 * every row gets the margin below it. Without it, only the gaps between cells are spaced, and
 * the first row gets a top margin only when [includeFirstTop] is true. When [isArabic] is true the
 * columns run right to left, so the left and right offsets are swapped.
 */
class BytesParcel(
    private val numColumn: Int,
    private val margin: Int,
    private val includeEdge: Boolean,
    private val isArabic: Boolean,
    private val includeFirstTop: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % numColumn
        val start: Int
        val end: Int
        if (includeEdge) {
            // For 3 columns and a 30 px margin the start offsets are 30, 20, 10 and the end
            // offsets 10, 20, 30, so every gap, edges included, is 30 px wide.
            start = margin - column * margin / numColumn
            end = (column + 1) * margin / numColumn
            if (position < numColumn) {
                outRect.top = margin
            }
            outRect.bottom = margin
        } else {
            // For 3 columns and a 30 px margin the start offsets are 0, 10, 20 and the end offsets
            // 20, 10, 0: 30 px between cells and nothing at the edges.
            start = column * margin / numColumn
            end = margin - (column + 1) * margin / numColumn
            if (position >= numColumn || includeFirstTop) {
                outRect.top = margin
            }
        }
        if (isArabic) {
            outRect.left = end
            outRect.right = start
        } else {
            outRect.left = start
            outRect.right = end
        }
    }
}
