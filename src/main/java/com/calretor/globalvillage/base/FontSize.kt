package com.calretor.globalvillage.base

/**
 * The font sizes offered in the settings; scale is the font scale the app's context is built with.
 */
enum class FontSize(val scale: Float) {
    SMALL(0.85f),
    DEFAULT(1.0f),
    LARGE(1.15f)
}
