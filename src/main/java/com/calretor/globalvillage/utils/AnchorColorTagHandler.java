package com.calretor.globalvillage.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.calretor.globalvillage.R;

import org.xml.sax.XMLReader;

/**
 * Html tag handler that colors text inside a tags, using a zero-length mark span placed at the
 * opening tag.
 */
public class AnchorColorTagHandler implements Html.TagHandler {
    // The orange theme color as a value, which a span takes, not as a resource id.
    private final int anchorColor;

    public AnchorColorTagHandler(Context context) {
        this.anchorColor = ContextCompat.getColor(context, R.color.orange_theme);
    }

    /**
     * Colors the text of anchor tags.
     */
    @Override
    public void handleTag(boolean opening, String tag,
                          Editable output, XMLReader xmlReader) {

        if (tag.equalsIgnoreCase("a")) {
            if (opening) {
                // Mark where the anchor text starts.
                int len = output.length();
                // The zero-length SPAN_MARK_MARK span records the start offset until the closing
                // tag arrives.
                output.setSpan(new ForegroundColorSpan(anchorColor), len, len,
                        Spanned.SPAN_MARK_MARK);
            } else {
                Object obj =
                        getLastSpan(output, ForegroundColorSpan.class);
                int where = output.getSpanStart(obj);
                output.removeSpan(obj);

                // An empty anchor gets no color span.
                if (where != output.length()) {
                    // Color the text between the mark and the end
                    int len = output.length();
                    output.setSpan(new ForegroundColorSpan(anchorColor), where, len,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Get the last span of the given kind that is still a mark.
     */
    public final Object getLastSpan(Editable text, Class<?> kind) {
        Object[] objs = text.getSpans(0, text.length(), kind);
        if (objs.length == 0) {
            return null;
        } else {
            // Walks from the end so the most recently opened mark is matched first.
            for (int i = objs.length; i > 0; i--) {
                if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                    return objs[i - 1];
                }
            }
            return null;
        }
    }
}
