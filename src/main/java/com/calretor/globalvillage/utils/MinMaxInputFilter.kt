package com.calretor.globalvillage.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the whole resulting text is a whole number from [min] to [max],
 * inclusive. Rejected input is dropped and the text stays as it was. Deletions always go through,
 * because the filter can only replace the inserted text, so the field can still be emptied.
 */
class MinMaxInputFilter(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The text as it would read after this edit: the kept start of dest, the new characters,
        // then the kept end of dest.
        val result = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end) +
                dest.subSequence(dend, dest.length)
        val value = result.toIntOrNull() ?: return ""
        // null keeps the edit as typed, and "" drops the inserted characters.
        return if (value in min..max) null else ""
    }
}
