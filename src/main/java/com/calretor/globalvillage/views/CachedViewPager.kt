/*
 * A ViewPager that hands drags over any nested ViewPager to that child, and keeps found views by
 * ID until clearViewCache is called.
 */
package com.calretor.globalvillage.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CachedViewPager(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {

    private val viewCache = mutableMapOf<Int, View>()

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (v !== this && v is ViewPager) return true // Leave drags over a nested ViewPager to it
        return super.canScroll(v, checkV, dx, x, y)
    }
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only non-null results are stored, so a miss is looked up again on the next call.
     */
    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }
}
