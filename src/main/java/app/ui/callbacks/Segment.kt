/*
 * Holds one numeric value with a colour and an optional title, which defaults to empty.
 */
package app.ui.callbacks

data class Segment(
    val value: Double,
    val color: Int,
    val title: String = "",
)
