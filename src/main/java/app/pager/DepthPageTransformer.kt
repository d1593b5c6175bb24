/*
 * Animates ViewPager2 pages in depth: a page is translated by -position page sizes, which cancels
 * the pager's slide, and while it is between -1 and 0 its card and button children shrink, gain
 * elevation and round their corners. One instance serves every page, so lastOffset carries the
 * last handled position across pages and chooses the branch. A falling position raises the page
 * and applies the effect. A change of less than 0.9 otherwise applies the same effect. A larger
 * jump leaves the page and lastOffset unchanged.
 */
package app.pager

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * [ViewPager2.PageTransformer] for a deep z-axis animation.
 *
 * @param orientation Supported values are [ViewPager2.ORIENTATION_VERTICAL] and [ViewPager2.ORIENTATION_HORIZONTAL].
 */
class DepthPageTransformer(private val orientation: Int) : ViewPager2.PageTransformer {

    /**
     * Starts at 0, so the first rising position below 0.9 takes the second branch.
     */
    private var lastOffset: Float = 0F
    override fun transformPage(page: View, position: Float) {


        val noCurrentItem = 0F
        val width = page.width
        // When position falls below the previous value, the page is raised to elevation 100. It is
        // then translated by -position page widths (heights when vertical), which cancels the pager's own slide.
        if (lastOffset > position) {
            lastOffset = position
            page.elevation = 100f

            when (orientation) {
                ViewPager2.ORIENTATION_HORIZONTAL -> page.translationX = width * -position
                ViewPager2.ORIENTATION_VERTICAL -> page.translationY = page.height * -position
            }


            // Only pages between one page off (-1) and settled (0) are styled. Example at -0.1
            // with density 2: elevation 1, radius max(10, 16) = 16, scale 0.9. At -0.5 the scale
            // 0.5 is clamped up to 0.75.
            if (position >= -1f && position <= 0f) {
                if (page is ViewGroup) {
                    for (item in page.children) {
                        if (item is MaterialCardView) {
                            item.cardElevation = min(10f, 10 * abs(position))
                            // The radius never drops below 8dp in pixels and never exceeds 100.
                            item.radius = max(min(100f, 100 * abs(position)), 8.dpToPx().toFloat())
                            item.scaleX = max((position + 1), 0.75f)
                            item.scaleY = max((position + 1), 0.75f)
                        }

                        if (item is MaterialButton) {
                            item.elevation = min(10f, 10 * abs(position))
                            // cornerRadius takes an Int, so the same value is truncated here.
                            item.cornerRadius =
                                max(min(100f, 100 * abs(position)), 8.dpToPx().toFloat()).toInt()
                            item.scaleX = max((position + 1), 0.75f)
                            item.scaleY = max((position + 1), 0.75f)
                        }
                    }

                }
            }
        } else if (abs(lastOffset - position) < 0.9f) {
            lastOffset = position
            // Only a fully settled page loses the elevation of 100 set by the first branch.
            if (position == noCurrentItem) page.elevation = 0f

            if (position >= -1f && position <= 0f) {
                if (page is ViewGroup) {
                    for (item in page.children) {
                        if (item is MaterialCardView) {
                            item.cardElevation = min(10f, 10 * abs(position))
                            item.radius = max(min(100f, 100 * abs(position)), 8.dpToPx().toFloat())
                            item.scaleX = max((position + 1), 0.75f)
                            item.scaleY = max((position + 1), 0.75f)
                        }

                        if (item is MaterialButton) {
                            item.elevation = min(10f, 10 * abs(position))
                            item.cornerRadius =
                                max(min(100f, 100 * abs(position)), 8.dpToPx().toFloat()).toInt()
                            item.scaleX = max((position + 1), 0.75f)
                            item.scaleY = max((position + 1), 0.75f)
                        }
                    }

                }
            }


            // In this branch the translation is applied after the children are styled, with the
            // same formula as the falling branch.
            when (orientation) {
                ViewPager2.ORIENTATION_HORIZONTAL -> page.translationX = width * -position
                ViewPager2.ORIENTATION_VERTICAL -> page.translationY = page.height * -position
            }
        }

    }
}
