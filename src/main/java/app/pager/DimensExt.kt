/*
 * Cube and square helpers for Float and Int, plus dp/px conversions that use the system display
 * density and truncate toward zero.
 */
package app.pager

import android.content.res.Resources

fun Float.cube() = this * this * this
fun Int.cube() = this * this * this

fun Float.square() = this * this
fun Int.square() = this * this

fun Int.pxToDp(): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    return (this / displayMetrics.density).toInt()
}

fun Int.dpToPx(): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    return (this * displayMetrics.density).toInt()
}
