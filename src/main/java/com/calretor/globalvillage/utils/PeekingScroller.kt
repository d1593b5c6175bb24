package com.calretor.globalvillage.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller for PeekingLinearLayoutManager. The target item stops aligned with the start of
 * the list, so the items after it peek in at the end.
 */
class PeekingScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
