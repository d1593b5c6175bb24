/*
 * An underlined clickable text span that sends clicks to a listener along with its stored text and
 * the URLSpan's url.
 */
package com.calretor.globalvillage.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.calretor.globalvillage.utils.GVUtils.LinkClickListener

class UrlClickableSpan(listener: LinkClickListener, text: String, span: URLSpan) : ClickableSpan() {
    private var listener: LinkClickListener? = listener
    private var text: String? = text
    private var span: URLSpan? = span

    init {
        this.listener = listener
        this.text = text
        this.span = span
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // No colour is set here, so the paint keeps whatever colour super applied; only the
        // underline is forced on.
        ds.isUnderlineText = true
    }

    override fun onClick(widget: View) {
        // Because of the ?. operators, a null listener skips the click and a null span passes a
        // null url.
        listener?.onLinkClick(text, span?.url)
    }
}
