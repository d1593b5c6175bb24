package com.calretor.globalvillage.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.textstyle.TypefaceLoader
import com.calretor.globalvillage.R

/**
 * The app's text view: an AppCompatTextView that also takes its typeface from the `font`
 * attribute (an asset path such as "fonts/x.ttf", see [applyStyledFont]).
 */
open class GVTextView : AppCompatTextView {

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

/**
 * Reads `R.styleable.StyledText_font` (falling back to the theme's `styledTextStyle`) and, when it
 * names a font asset, sets that typeface keeping the view's current text style (bold/italic).
 * Without the attribute the default typeface stays.
 */
internal fun TextView.applyStyledFont(attrs: AttributeSet?) {
    val typedArray = context.theme.obtainStyledAttributes(
        attrs, R.styleable.StyledText, R.attr.styledTextStyle, 0
    )
    try {
        val fontName = typedArray.getString(R.styleable.StyledText_font)
        if (!fontName.isNullOrEmpty()) {
            setTypeface(
                TypefaceLoader.createFromAsset(context.assets, fontName),
                typeface?.style ?: 0
            )
        }
    } finally {
        typedArray.recycle()
    }
}
