package com.calretor.globalvillage.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/*
 * RecyclerView helpers that ExtentionUtilsKt does not already have. Callers that used another
 * name for an existing helper import it under that name instead (import ... as ...).
 */

/**
 * Removes every item decoration, so the next spacing call starts from none instead of stacking on
 * the old ones.
 */
fun RecyclerView.clearItemDecorations() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

/** Same as [RecyclerView.clearItemDecorations], for callers that pass the list as an argument. */
@JvmName("clearItemDecorationsOf")
fun clearItemDecorations(recyclerView: RecyclerView) {
    recyclerView.clearItemDecorations()
}

/**
 * Same as [RecyclerView.setDefaultLayoutManager] (a vertical LinearLayoutManager), for callers
 * that pass the list as an argument.
 */
fun setDefaultLayoutManager(recyclerView: RecyclerView) {
    recyclerView.setDefaultLayoutManager()
}

/**
 * Vertical LinearLayoutManager for a list whose size does not depend on its items, so item
 * changes do not re-measure the RecyclerView itself.
 */
fun RecyclerView.setupFixedRecyclerView() {
    layoutManager = LinearLayoutManager(context)
    setHasFixedSize(true)
}

/** Turns off the change, add and remove animations. */
fun RecyclerView.disableItemAnimator() {
    itemAnimator = null
}

/** The list stops passing its scrolls on to a scrolling parent, such as a NestedScrollView. */
fun RecyclerView.disableNestedScrolling() {
    isNestedScrollingEnabled = false
}

/** A fling stops with exactly one item centred, page by page. */
fun RecyclerView.attachPagerSnapHelper() {
    PagerSnapHelper().attachToRecyclerView(this)
}

/**
 * Vertical LinearLayoutManager with an [EdgeSpacingItemDecoration]: [spacing] between items and
 * [initialPadding] at both ends of the list. Any earlier layout manager is replaced, and each call
 * adds another decoration.
 */
fun RecyclerView.addItemSpacing(spacing: Int, initialPadding: Int = 0, isRtl: Boolean = false) {
    layoutManager = LinearLayoutManager(context)
    addSpacingDecoration(spacing, initialPadding, isRtl)
}

/**
 * Horizontal LinearLayoutManager with a [SpacingItemDecoration]: [spacing] after every item and
 * [initialPadding] before the first one, mirrored when [isArabic] is true. Unlike
 * [RecyclerView.setHorizontalItemSpacing], the caller decides the direction.
 */
fun RecyclerView.setupHorizontalList(spacing: Int, initialPadding: Int, isArabic: Boolean) {
    setHorizontalLayoutManager()
    addItemDecoration(SpacingItemDecoration(spacing, initialPadding, isArabic))
}

/** Same as [RecyclerView.setupHorizontalList]. */
fun RecyclerView.applyRecyclerSpacing(spacing: Int, halfSpacing: Int, isRtl: Boolean) {
    setupHorizontalList(spacing, halfSpacing, isRtl)
}

/** Same as [RecyclerView.setupHorizontalList]. */
fun RecyclerView.applyRecyclerPadding(paddingSize: Int, spaceSize: Int, isRtl: Boolean) {
    setupHorizontalList(paddingSize, spaceSize, isRtl)
}

/** Same as [RecyclerView.setupHorizontalList], for callers that pass the list as an argument. */
@JvmName("applyRecyclerPaddingTo")
fun applyRecyclerPadding(recyclerView: RecyclerView, paddingSize: Int, spaceSize: Int, isRtl: Boolean) {
    recyclerView.setupHorizontalList(paddingSize, spaceSize, isRtl)
}

/**
 * Grid: a GridLayoutManager with [spanCount] columns and [spacing] between the
 * cells. Same as [RecyclerView.setGridItemDecoration] without edges.
 */
fun RecyclerView.setupRecyclerDecoration(spacing: Int, spanCount: Int) {
    setGridItemDecoration(spacing, spanCount)
}

/**
 * Sets the list's own start and end padding, leaving top and bottom as they are. Start is the left
 * side, or the right side when [isRtl] is true.
 */
fun RecyclerView.setRecyclerPadding(startPadding: Int, endPadding: Int, isRtl: Boolean = false) {
    if (isRtl) {
        setPadding(endPadding, paddingTop, startPadding, paddingBottom)
    } else {
        setPadding(startPadding, paddingTop, endPadding, paddingBottom)
    }
}

/** Left and right padding, swapped when [isRTL] is true. Same as [RecyclerView.setRecyclerPadding]. */
fun RecyclerView.applyPadding(leftPadding: Int, rightPadding: Int, isRTL: Boolean) {
    setRecyclerPadding(leftPadding, rightPadding, isRTL)
}

/**
 * Same as [RecyclerView.setRecyclerPadding]: the first value is the start padding, the second the
 * end padding, and [forceChange] mirrors them for right-to-left.
 */
fun RecyclerView.setPaddings(paddingBottom: Int, paddingEnd: Int, forceChange: Boolean) {
    setRecyclerPadding(paddingBottom, paddingEnd, forceChange)
}
