package app.textstyle;

import android.text.GetChars;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Gives spans to text that had no span storage by wrapping a SpannableString copy; every method
 * delegates to that copy.
 */
public class SpannableCharSequence
        implements CharSequence, GetChars, Spannable {

    public SpannableString spannable;

    /**
     * Spans and edits go to the copy, not to the text passed in.
     */
    public SpannableCharSequence(CharSequence charSequence) {
        this.spannable = new SpannableString(charSequence);
    }

    @Override
    public char charAt(int index) {
        return spannable.charAt(index);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is decided by the wrapped SpannableString, and hashCode comes from it too, so
        // both stay consistent.
        return spannable.equals(o);
    }

    @Override
    public void getChars(int start, int end, char[] dest, int destoff) {
        spannable.getChars(start, end, dest, destoff);
    }

    @Override
    public int getSpanEnd(Object tag) {
        return spannable.getSpanEnd(tag);
    }

    @Override
    public int getSpanFlags(Object tag) {
        return spannable.getSpanFlags(tag);
    }

    @Override
    public int getSpanStart(Object tag) {
        return spannable.getSpanStart(tag);
    }

    @Override
    public <T> T[] getSpans(int queryStart, int queryEnd, Class<T> kind) {
        return spannable.getSpans(queryStart, queryEnd, kind);
    }

    @Override
    public int hashCode() {
        return spannable.hashCode();
    }

    @Override
    public int length() {
        return spannable.length();
    }

    @Override
    public int nextSpanTransition(int start, int limit, Class kind) {
        return spannable.nextSpanTransition(start, limit, kind);
    }

    @Override
    public void removeSpan(Object what) {
        spannable.removeSpan(what);
    }

    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        spannable.setSpan(what, start, end, flags);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Returns a piece of the inner copy, not a new wrapper.
        return spannable.subSequence(start, end);
    }

    @Override
    public String toString() {
        return spannable.toString();
    }
}
