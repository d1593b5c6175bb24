/*
 * Scales, fades and optionally tilts ViewPager2 pages by their distance from the center. A page at
 * 0 is full size, pages at ±1 or beyond use minScale and unSelectedItemAlpha, and positions
 * between are interpolated linearly.
 */
package app.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

/**
 * @param minScale min scale value of side items
 *
 * @param unSelectedItemRotation Rotate degree for side items
 *
 * @param unSelectedItemAlpha Alpha value of side items
 */
class ZoomPageTransformer(
    private val minScale: Float = 0.8f,
    private val unSelectedItemRotation: Float = 0f,
    private val unSelectedItemAlpha: Float = 1f
) : ViewPager2.PageTransformer {

    init {
        // An out-of-range value throws IllegalArgumentException at construction.
        require(minScale in 0.0..1.0) { "minScale value should be between 1.0 to 0.0" }
        require(unSelectedItemAlpha in 0.0..1.0) { "unSelectedItemAlpha value should be between 1.0 to 0.0" }
    }

    override fun transformPage(page: View, position: Float) {
        // A lower position gives higher elevation, so pages to the left draw above pages to the
        // right.
        page.elevation = -position
        // Example: minScale 0.8 at position 0.5 gives 1 - 0.1 = 0.9.
        val scaleFactor: Float = max(1 - abs((1 - minScale) * position), minScale)
        // The tilt grows as the page shrinks, and its sign follows the side. With rotation 20 and
        // scale 0.9, the page turns 2 degrees.
        if (unSelectedItemRotation != 0f) page.rotationY =
            (1 - scaleFactor) * if (position > 0) unSelectedItemRotation else -unSelectedItemRotation
        when {
            position <= -1f -> {
                page.alpha = unSelectedItemAlpha
                page.scaleX = minScale
                page.scaleY = minScale
            }
            position in -1.0..1.0 -> {
                // Alpha is left untouched when unselected pages are fully opaque. With alpha 0.5
                // at position 0.5, this gives 0.5 + 0.5 * 0.5 = 0.75.
                if (unSelectedItemAlpha != 1f) page.alpha =
                    unSelectedItemAlpha + (1 - abs(position)) * (1f - unSelectedItemAlpha)
                page.scaleX = max(1 - abs((1 - minScale) * position), minScale)
                page.scaleY = max(1 - abs((1 - minScale) * position), minScale)
            }
            else -> {
                page.alpha = unSelectedItemAlpha
                page.scaleX = minScale
                page.scaleY = minScale
            }
        }
    }
}
