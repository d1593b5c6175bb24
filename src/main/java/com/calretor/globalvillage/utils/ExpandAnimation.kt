/*
 * Grows a view's layout height from zero toward a target height, then on the last frame lets the
 * view wrap its content.
 */
package com.calretor.globalvillage.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandAnimation(view: View, targetHeight: Int) : Animation() {

    var targetHeight: Int = targetHeight
    var view: View = view

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // For example, a targetHeight of 300 at 0.5 gives 150, and at 1 the height becomes
        // WRAP_CONTENT so the view sizes itself.
        view.layoutParams.height = if (interpolatedTime == 1f)
            ViewGroup.LayoutParams.WRAP_CONTENT
        else
            (targetHeight * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
