/*
 * A clickable text span, drawn underlined in the theme's orange colour, that sends clicks to a
 * listener along with its text and URL.
 */
package com.calretor.globalvillage.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.GVUtils.LinkClickListener

class ColoredUrlClickableSpan(private var listener: LinkClickListener, private var text: String, private var span: URLSpan, private var context: Context) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        // Runs after super.updateDrawState, so this colour replaces the one that call set; it is
        // resolved from the context on every draw.
        ds.color = GVUtils.getCompatColor(context, R.color.orange_theme)
    }

    override fun onClick(widget: View) {
        // Reports the stored text and the span's url, not the view that was clicked.
        listener.onLinkClick(text, span.url)
    }
}
