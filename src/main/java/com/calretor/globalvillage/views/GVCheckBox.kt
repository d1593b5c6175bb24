package com.calretor.globalvillage.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The app's check box: an AppCompatCheckBox with the same `font` attribute as [GVTextView].
 */
open class GVCheckBox : AppCompatCheckBox {

    constructor(context: Context) : super(context) {
        applyStyledFont(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyledFont(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        applyStyledFont(attrs)
    }
}
