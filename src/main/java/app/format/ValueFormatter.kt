package app.format

/** Turns a chart value into the text shown for it. */
interface ValueFormatter {
    fun formatValue(value: Float): String
}
