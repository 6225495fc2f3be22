/*
 * Keeps typed or pasted text only when all of its characters are in the pattern's set, returning
 * null to accept it and "" to drop it.
 */
package app.ui.dialog

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class PersianTextFilter : InputFilter {
    private val persianPattern = Pattern.compile("^[\\u0020\\u2000-\\u200F\\u2028-\\u202F\\u0621-\\u0628\\u062A-\\u063A\\u0641-\\u0642\\u0644-\\u0648\\u064E-\\u0651\\u0655\\u067E\\u0686\\u0698\\u06A9\\u06AF\\u06BE\\u06CC\\u0629\\u0643\\u0649-\\u064B\\u064D\\u06D5\\u06C0\\u06C2]+$")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // The whole source is judged at once, so one character outside the set discards an entire
        // paste; an empty source on deletion fails the match, but "" still deletes.
        return if (persianPattern.matcher(source).find())
            null
        else
            ""
    }
}
