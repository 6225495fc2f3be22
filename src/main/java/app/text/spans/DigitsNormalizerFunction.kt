/*
 * Fun interface for string-to-string digit normalizers, with two ready instances. Both call
 * DateUtils.normalizeDigitsDefault and give the same result.
 */
package app.text.spans

import app.ui.dialog.DateUtils

fun interface DigitsNormalizerFunction: (String) -> String {

    companion object {

        val normalizeDigitsDefault = DigitsNormalizerFunction {
            DateUtils.normalizeDigitsDefault(it)
        }

        val normalizeDigitsSecondary = DigitsNormalizerFunction {
            DateUtils.normalizeDigitsDefault(it)
        }
    }
}
