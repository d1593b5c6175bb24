/*
 * Draws a one-dp line in a fixed resource colour below each RecyclerView child that is currently
 * laid out. The line spans the list's width inside its left and right padding.
 */
package com.calretor.globalvillage.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ColorDividerDecoration(
    context: Context,
    color:Int,
    var hideLastItemDivider: Boolean = false
) :
    RecyclerView.ItemDecoration() {
    private val divider: Drawable = ColorDrawable(ContextCompat.getColor(context, color))
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // When hideLastItemDivider is set, the last attached child is skipped. That is the last
        // view on screen, not necessarily the adapter's last item. With no children the range is
        // empty.
        val childCount = if (hideLastItemDivider) parent.childCount -1 else parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // The height is one dp, converted to pixels by GVUtils for this context.
            val bottom = top + GVUtils.dpToPxFromDpi(1, parent.context).toInt()
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
