/*
 * Accepts input only when, after spaces are removed, every character is one of the pattern's
 * digits, and then still applies the inherited maximum length.
 */
package app.ui.dialog

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DigitsOnlyLengthFilter(max: Int) : InputFilter.LengthFilter(max) {
    private val digitPattern = Pattern.compile("^[\\u00200123456789۰۱۲۳۴۵۶۷۸۹]+$")

    /**
     * اعداد اشتباه را رد میکند
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

        val adjustedSource = source.toString().replace(" ", "")
        val matcher = digitPattern.matcher(adjustedSource)

        // The pattern is anchored at both ends, so find succeeds only for a wholly matching
        // string; an empty source, as on deletion, fails and returns "", which still deletes.
        if (matcher.find()) {
            val newVal = source.toString()
            newVal.replace(" ", "")
            val newVal2 = source.toString().replace(" ", "")

            val lfResult: CharSequence? = super.filter(newVal2, start, newVal2.length, dest, dstart, dend)
            lfResult.toString()
            // A null from the length filter keeps the source as typed when nothing was stripped;
            // otherwise the space-free text is inserted, so pasting "12 34" inserts "1234".
            return lfResult ?: if (newVal2.length == source.length) null else newVal2.subSequence(start, newVal2.length)
        }
        return ""
    }
}
