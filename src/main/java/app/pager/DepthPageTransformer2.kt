/*
 * Gives ViewPager2 a depth-style transition. ViewPager2 calls transformPage for each visible page
 * with its offset from the current one, and the offset range chooses the effect. A page on the
 * left keeps the default slide at full size, while a page on the right fades, is held in place and
 * is scaled with Easing.ease.
 */
package app.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.max

class DepthPageTransformer2(
    private val orientation: Int,
    behindScale: Float,
    private val behindAlpha: Float = 0.0f
) : ViewPager2.PageTransformer {

    init {
        require(behindScale >= 0.0f) { "Behind Scale value must be positive" }
        require(behindAlpha in 0.0f..1.0f) { "unSelectedItemAlpha value should be between 1.0 to 0.0" }
    }

    private val behindScale = behindScale

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width


        // Elevation falls as position grows, so the page on the right is drawn beneath the current
        // one.
        page.elevation = -position

        when {
            position <= -1f -> { // (-Infinity,-1]
                // This page is way off-screen to the left.
                page.alpha = behindAlpha
            }

            position <= 0f -> { // (-1,0]
                // Use the default slide transition when moving to the left page
                page.alpha = 1f
                page.translationX = 0f
                page.translationY = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }

            // Alpha never drops below behindAlpha: with behindAlpha 0.3 and position 0.8, alpha is
            // max(0.2, 0.3) = 0.3.
            position <= 1f -> { // (0,1]
                // Fade the page out.
                page.alpha = max(1 - position, behindAlpha)

                when (orientation) {
                    // Shifting by minus position times the page size cancels the pager's own
                    // scroll, so the page stays behind the current one while it fades.
                    ViewPager2.ORIENTATION_HORIZONTAL -> page.translationX = -position * pageWidth
                    ViewPager2.ORIENTATION_VERTICAL -> page.translationY = -position * page.height
                }

                val scaleFactor = Easing.ease(1f, 1.1f, behindScale, behindScale, position)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }

            else -> { // (1,+Infinity)
                // This page is way off-screen to the right.
                page.alpha = behindAlpha
            }
        }
    }
}
