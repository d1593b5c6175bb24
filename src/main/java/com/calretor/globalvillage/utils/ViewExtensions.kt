package com.calretor.globalvillage.utils

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/*
 * View helpers that ExtentionUtilsKt does not already have. Callers that used another name for an
 * existing helper import it under that name instead (import ... as ...). The functions that take
 * the view as their first argument are the same helpers for callers written in that form.
 */

/** Same as [View.hide] (GONE). */
fun hide(view: View) {
    view.hide()
}

/** Same as [View.show] (VISIBLE). */
fun show(view: View) {
    view.show()
}

/** Same as [View.makeInvisible] (INVISIBLE, the view keeps its space). */
fun makeInvisible(view: View) {
    view.makeInvisible()
}

/** Same as [View.setVisibleOrGone]: VISIBLE when [isVisible] is true, otherwise GONE. */
fun setVisibleOrGone(view: View, isVisible: Boolean) {
    view.setVisibleOrGone(isVisible)
}

/** Same as [View.showTooltip]. */
fun showTooltip(view: View, context: Context, textValue: String?) {
    view.showTooltip(context, textValue)
}

/** Same as [ImageView.loadImageWithPlaceholder]. */
fun loadImageWithPlaceholder(imageView: ImageView, context: Context, imageUrl: String?, placeholderRes: Int? = null) {
    imageView.loadImageWithPlaceholder(context, imageUrl, placeholderRes)
}

/** Same as [ImageView.loadRoundedImage]. */
fun loadRoundedImage(imageView: ImageView, context: Context, imageUrl: String?, radius: Int, placeholderRes: Int? = null) {
    imageView.loadRoundedImage(context, imageUrl, radius, placeholderRes)
}

/** Same as [ImageView.loadImageWithSpinner]. */
fun loadImageWithSpinner(imageView: ImageView, context: Context, imageUrl: String?, placeholderRes: Int? = null) {
    imageView.loadImageWithSpinner(context, imageUrl, placeholderRes)
}

/** Same as [TextView.setOrangeUnderlinedLinks]. */
fun setOrangeUnderlinedLinks(textView: TextView, context: Context, vararg links: Pair<String, View.OnClickListener>) {
    textView.setOrangeUnderlinedLinks(context, *links)
}

/** Same as [TabLayout.setupTabLayoutWithLabels]. */
fun setupTabLayoutWithLabels(tabLayout: TabLayout, viewPager: ViewPager2, labels: List<String>) {
    tabLayout.setupTabLayoutWithLabels(viewPager, labels)
}

/**
 * Sets the start margin in pixels. Nothing changes when the view's layout params are not margin
 * params (a view not yet attached, or inside a plain ViewGroup).
 */
fun View.setMargins(startMargin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = startMargin
        // Assigning the params back requests the new layout.
        layoutParams = it
    }
}

/** Sets the start and end margins to the same value, in pixels, on margin layout params only. */
fun View.setMarginStartEnd(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = margin
        it.marginEnd = margin
        layoutParams = it
    }
}

fun TextView.setTextValue(value: CharSequence?) {
    text = value
}

/** Puts the drawable above the text, replacing any other compound drawables. */
fun TextView.setDrawableTop(@DrawableRes resourceId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, resourceId), null, null)
}

/** Makes the text bold, keeping the current font family. */
fun TextView.applyTextStyle() {
    setTypeface(typeface, Typeface.BOLD)
}

/**
 * Each tap switches the text between its current line limit and all its lines. The limit in place
 * when this is called is the collapsed one.
 */
fun TextView.makeExpandable() {
    val collapsedLines = maxLines
    var expanded = false
    setOnClickListener {
        expanded = !expanded
        maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
    }
}
