/*
 * Listens to an animation and runs the given action only when it ends, while start and repeat
 * callbacks do nothing.
 */
package com.calretor.globalvillage.utils

import android.view.animation.Animation
import com.calretor.globalvillage.utils.GVUtils.AnimationEndAction

class AnimationEndNotifier(private val action: AnimationEndAction?) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // If the action is null, nothing happens when the animation finishes.
        action?.run()
    }

    override fun onAnimationStart(animation: Animation) {

    }
}
