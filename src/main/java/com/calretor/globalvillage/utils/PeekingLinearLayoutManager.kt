/*
 * Gives each layout params object this LinearLayoutManager creates a main-axis size of 60% of the
 * padded width or height. It also replaces smooth scrolling with a PeekingScroller. As with the
 * sizing, the superclass builds the params first and applyRatioTo then overwrites the width
 * (horizontal) or height (vertical). That size is taken from the manager's dimensions at
 * generation time.
 */
package com.calretor.globalvillage.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PeekingLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context?) : this(context, VERTICAL, false)
    constructor(
        context: Context?,
        orientation: Int
    ) : this(context, orientation, false)

    constructor(
        context: Context?, orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)


    // 60% of the available space along the orientation
    private val ratio = 0.6f

    /**
     * Mutates and returns the same params object; the cross-axis dimension is left as the
     * superclass set it.
     */
    private fun applyRatioTo(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        when (orientation) {
            HORIZONTAL -> layoutParams.width = (horizontalSpace * ratio).toInt()
            VERTICAL -> layoutParams.height = (verticalSpace * ratio).toInt()
        }
        return layoutParams
    }

    /**
     * The state argument is unused; the scroller needs only the RecyclerView's context and a
     * target position, which must be set before startSmoothScroll hands it to this manager.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        PeekingScroller(recyclerView.context).apply {
            targetPosition = position
            startSmoothScroll(this)
        }
    }

    /**
     * E.g. a vertical list 1200 px tall with 100 px top and bottom padding gives verticalSpace
     * 1000, so children get (1000 * 0.6).toInt() = 600 px.
     */
    private val horizontalSpace: Int get() = width - paddingStart - paddingEnd
    private val verticalSpace: Int get() = height - paddingTop - paddingBottom

    /**
     * Every generator path applies the ratio, so children created by any route share the same
     * main-axis size.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return applyRatioTo(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(context: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return applyRatioTo(super.generateLayoutParams(context, attrs))
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return applyRatioTo(super.generateLayoutParams(lp))
    }
}
