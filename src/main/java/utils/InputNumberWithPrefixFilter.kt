package utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Mobile number filter: lets only digits (Latin or Persian) through, so a number can be typed with
 * or without its 0098 / 98 prefix and nothing else.
 */
class InputNumberWithPrefixFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val digits = source.subSequence(start, end).filter { Character.isDigit(it) }
        return if (digits.length == end - start) null else digits
    }
}
