/*
 * ReplacementSpan that draws its covered text with a hyphen appended. getSize reserves the text
 * width plus one hyphen width, so layout leaves room for the extra character that draw adds.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class DashSpan : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Drawn at baseline y rather than top, so the text lines up with the unreplaced text
        // around it.
        canvas.drawText(text.subSequence(start, end).toString() + "-", x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val dash = paint.measureText("-", 0, 1)
        // The sum is truncated, for example 40.6 + 5.2 = 45.8 gives 45.
        return (paint.measureText(text, start, end) + dash).toInt()
    }

}
