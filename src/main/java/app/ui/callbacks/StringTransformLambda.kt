/*
 * Provides two shared string functions selected by kind. UNIT_TEXT_CONSUMER only asserts that the
 * input is non-null and returns Unit, while TEXT_CODE_MAPPER returns the result of
 * DateUtils.convert. Both throw on null input.
 */
package app.ui.callbacks

import app.ui.dialog.DateUtils

internal class StringTransformLambda private constructor(private val kind: Int) :
    (String?) -> Any? {
    override fun invoke(value: String?): Any? {
        return when (kind) {
            0 -> {
                value!!
                Unit
            }
            else -> DateUtils.convert(
                value!!
            )
        }
    }

    companion object {
        val UNIT_TEXT_CONSUMER = StringTransformLambda(0)

        val TEXT_CODE_MAPPER = StringTransformLambda(1)
    }
}
