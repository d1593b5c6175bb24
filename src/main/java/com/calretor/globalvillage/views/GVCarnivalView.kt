package com.calretor.globalvillage.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A tile of the carnival landing (rides, experience zones, games): its image and title are laid
 * out inside it; a tap on the tile calls the listener set with setImageClickListener.
 */
class GVCarnivalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setImageClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
