/*
 * setSegments turns a list of valued, coloured segments into arc angles once and stores them, and
 * onDraw only replays those stored arcs and then the two centred labels. Each arc's sweep is its
 * share of the total times 360, and the arcs are placed end to end. Every label, colour and
 * segment setter calls invalidate, so any change is repainted on the next frame.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.callbacks.ArcSegment
import app.ui.callbacks.Segment
import kotlin.math.min

/**
 * Full ring split into arcs, one per segment in proportion to its value, drawn clockwise from the
 * top, with one label above the ring's centre and one below it (the credit usage chart).
 */
class FullSegmentChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The 20px stroke is centred on the circle's path, so onDraw pulls the radius in by half
        // of it to keep the ring inside the view.
        strokeWidth = 20f
    }
    private val topPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 36f }
    private val bottomPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 36f }
    private var arcs: List<ArcSegment> = emptyList()

    var topLabel: String = ""
        set(value) { field = value; invalidate() }

    var bottomLabel: String = ""
        set(value) { field = value; invalidate() }

    fun setTopLabelColor(colorRes: Int) {
        topPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setBottomLabelColor(colorRes: Int) {
        bottomPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    /** Segments whose values sum to zero or less draw no arcs. */
    fun setSegments(segments: List<Segment>) {
        val total = segments.sumOf { it.value }
        var start = 270f
        // Values 1 and 3 give a total of 4: the first arc runs from 270 to 360 (sweep 90), the
        // second from 360 to 630 (sweep 270); Canvas accepts angles past 360.
        arcs = if (total <= 0) emptyList() else segments.map {
            val sweep = (360 * it.value / total).toFloat()
            // start moves forward only after each arc is built, and map keeps list order, so each
            // arc begins where the one before it ended.
            ArcSegment(start, start + sweep, it.color).also { start += sweep }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // A 200x100 view gives a centre of (100, 50) and a radius of 50 - 10 = 40, so the ring
        // fits the shorter side.
        val radius = min(cx, cy) - arcPaint.strokeWidth / 2
        arcs.forEach {
            arcPaint.color = it.color
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, it.startAngle, it.endAngle - it.startAngle, false, arcPaint)
        }
        // With textSize 36, the top baseline sits 9 above the centre and the bottom one 36 below
        // it, so the two lines stack around the centre without overlapping.
        canvas.drawText(topLabel, cx, cy - topPaint.textSize / 4, topPaint)
        canvas.drawText(bottomLabel, cx, cy + bottomPaint.textSize, bottomPaint)
    }
}
