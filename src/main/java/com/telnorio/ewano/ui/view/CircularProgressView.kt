/*
 * A ring-shaped progress indicator drawn entirely in onDraw from a percentage (0–100) held in
 * progress. Each draw paints an outer white circle and a light gray circle 20 px inside it. It
 * then paints a green arc clockwise from the top covering the progress share, and a dark gray arc
 * covering the rest. setProgress stores the value and triggers a redraw.
 */
package com.telnorio.ewano.ui.view

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.telnorio.ewano.R
import kotlin.math.min

class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {
    private val TAG = CircularProgressView::class.simpleName
    private val foregroundPaint = Paint()
    /**
     * Writing this field directly does not redraw the view; setProgress does.
     */
    @JvmField
    var progress = 0f
    private val progressPaint = Paint()
    private val backgroundPaint = Paint()
    @JvmField
    var label: TextView? = null
    /**
     * Canvas angles run clockwise from 3 o'clock, so 270 starts the arcs at 12 o'clock.
     */
    private val startAngle = 270f

    init {
        foregroundPaint.apply {
            color = Color.WHITE
            isAntiAlias = true
            strokeCap = Paint.Cap.SQUARE
            style = Paint.Style.STROKE
            strokeWidth = 20f
        }

        progressPaint.apply {
            color = ContextCompat.getColor(context,R.color.darkGray_custom)
            isAntiAlias = true
            strokeCap = Paint.Cap.SQUARE
            style = Paint.Style.STROKE
            strokeWidth = 20f
        }

        backgroundPaint.apply {
            color = ContextCompat.getColor(context,R.color.lightGray)
            isAntiAlias = true
            strokeCap = Paint.Cap.SQUARE
            style = Paint.Style.STROKE
            strokeWidth = 20f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width.toFloat() / 2
        val cy = height.toFloat() / 2
        // Half the stroke is subtracted so the stroke stays inside the view. For a 200×100 view:
        // cx=100, cy=50, radius=50−10=40.
        val radius = min(cx, cy) - foregroundPaint.strokeWidth / 2

        // Reset on every draw because the same paint is switched to green below. Without this, the
        // circle would turn green from the second draw onward.
        foregroundPaint.color = Color.WHITE
        canvas.drawCircle(cx, cy, radius, foregroundPaint)
        canvas.drawCircle(cx, cy, radius - 20f, backgroundPaint)
        foregroundPaint.color = ContextCompat.getColor(context,R.color.green_light)
        // The sweep is 360*progress/100. A progress of 25 sweeps 90°, from 12 to 3 o'clock.
        canvas.drawArc(
            cx - radius,
            cy - radius,
            cx + radius,
            cy + radius,
            startAngle,
            360 * progress / 100,
            false,
            foregroundPaint
        )
        // The remainder starts where the green arc ends. At 25 it starts at 360° and sweeps 270°.
        // It is skipped at exactly 100.
        if (progress != 100f) {
            canvas.drawArc(
                cx - radius,
                cy - radius,
                cx + radius,
                cy + radius,
                startAngle + 360 * progress / 100,
                360 * (100 - progress) / 100,
                false,
                progressPaint
            )
        }
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    /** Shows the progress in [totalTv] and what is left of 100 in [remainTv], as percentages. */
    fun setProgressTextViews(totalTv: TextView, remainTv: TextView) {
        // toInt truncates both values: 33.7 shows "33%" and "66%".
        totalTv.text = "${progress.toInt()}%"
        remainTv.text = "${(100 - progress).toInt()}%"
    }
}
