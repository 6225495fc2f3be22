/*
 * After every edit, puts a CaptionState span on each character followed by a nonzero multiple of
 * three characters, leaving the text itself unchanged.
 */
package app.ui.dialog

import android.text.Editable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextWatcher

/**
 * برای قرار دادن کاما بین ارقام
 */
class DigitGroupingWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        // Old spans are cleared first, because edits shift positions and stale spans would
        // otherwise stay on the wrong characters.
        editable.getSpans(0, editable.length, CaptionState::class.java).forEach {
            editable.removeSpan(it)
        }
        if (editable.length < 3) return
        // For "1234567" (length 7), end starts at 3 and marks '4', then 0 and marks '1'; with
        // length 3, end is -1 and nothing is marked.
        var end = editable.length - 4
        while (end >= 0) {
            editable.setSpan(
                CaptionState(),
                end,
                end + 1,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            end -= 3
        }
    }
}
