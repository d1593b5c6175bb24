/*
 * Gives each layout params object this LinearLayoutManager creates a main-axis size of 80% of the
 * list's padded width or height. All three generateLayoutParams overrides let the superclass build
 * the params first. Each then passes them through applyRatioTo, which reads the manager's current
 * size. The result therefore reflects the size at the moment the params are generated, not later
 * resizes.
 */
package com.calretor.globalvillage.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OfferLinearLayoutManager : LinearLayoutManager {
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


    /**
     * Fraction of the padded space along the orientation; e.g. a 1000 px wide horizontal list with
     * 50 px padding on each side gives children (900 * 0.8).toInt() = 720 px.
     */
    private val ratio = 0.8f

    private fun applyRatioTo(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // Only the main-axis dimension is overwritten in place; the cross-axis value chosen by the
        // superclass is kept.
        when (orientation) {
            HORIZONTAL -> {
                layoutParams.width = (horizontalSpace * ratio).toInt()
            }
            VERTICAL -> {
                layoutParams.height = (verticalSpace * ratio).toInt()
            }
        }
        return layoutParams
    }

    /**
     * Computed on every read from the manager's current width or height minus padding, so no size
     * is cached between calls.
     */
    private val horizontalSpace: Int get() = width - paddingStart - paddingEnd
    private val verticalSpace: Int get() = height - paddingTop - paddingBottom

    /**
     * Each generator delegates to the superclass and then applies the ratio, so defaults, XML
     * attributes and params copied from another ViewGroup all get the same main-axis size.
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
