package app.ui.dialog

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Thousands separator that DigitGroupingWatcher puts on a digit: the digit is drawn followed by a
 * comma, so the separator shows without being part of the text.
 */
class CaptionState : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) paint.getFontMetricsInt(fm)
        return (paint.measureText(text, start, end) + paint.measureText(",")).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        canvas.drawText(",", x + paint.measureText(text, start, end), y.toFloat(), paint)
    }
}
