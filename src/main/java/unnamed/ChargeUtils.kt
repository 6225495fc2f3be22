package unnamed

import android.text.Editable
import android.text.SpannableStringBuilder
import app.ui.dialog.DateUtils

/**
 * The older version's input helpers, as far as the built classes call them (the older
 * `CustomEditText`).
 */
object ChargeUtils {

    /**
     * [text] with its Persian and Arabic-Indic digits as ASCII digits; null when it has none to
     * change, so the caller keeps its own text.
     */
    fun normalizeText(text: Editable): Editable? {
        val normalized = DateUtils.normalizeDigits(text.toString())
        return if (normalized == text.toString()) null else SpannableStringBuilder(normalized)
    }
}
