/*
 * Shrinks a view's layout height from its initial value toward zero as the animation runs, and can
 * hide the view once it finishes.
 */
package com.calretor.globalvillage.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class CollapseAnimation(invisibleOnEnd: Boolean, view: View, initialHeight: Int) : Animation() {

    private var hideOnEnd: Boolean = false
    private var view: View = view
    private var initialHeight: Int = initialHeight

    init {
        this.hideOnEnd = invisibleOnEnd
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The last frame does not set the height again, so it keeps the value from the previous
        // frame; visibility becomes GONE only when requested.
        if (interpolatedTime == 1f) {
            if (hideOnEnd)
                view.visibility = View.GONE
        } else {
            // For example, an initialHeight of 200 at interpolatedTime 0.25 gives 200 - 50 = 150.
            view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            view.requestLayout()
        }
    }

    /**
     * Returning true tells the framework that this animation resizes the view.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
