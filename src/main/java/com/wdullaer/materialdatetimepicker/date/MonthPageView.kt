package com.wdullaer.materialdatetimepicker.date

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import java.util.Calendar

/** Told which day of a month page was tapped. */
interface p_2 {
    fun onDayClick(view: MonthPageView, day: MonthAdapter.CalendarDay?)
}

/** The accessibility side of a month page: the host view and the service state it reports to. */
class MonthAccessibilityHelper(@JvmField val host: View) {
    @JvmField
    val accessibilityManager: AccessibilityManager =
        host.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    /** An event of [eventType] for the page itself ([virtualViewId] -1) or one of its days. */
    fun createEvent(virtualViewId: Int, eventType: Int): AccessibilityEvent {
        val event = AccessibilityEvent.obtain(eventType)
        host.onInitializeAccessibilityEvent(event)
        if (virtualViewId != -1) {
            event.text.add(virtualViewId.toString())
        }
        return event
    }
}

/**
 * One month page of the date picker (the library's MonthView keeps these members protected or
 * private): app.adapter.MultiTypeAdapter sets the month, year, selected day and week start on it and
 * works out the today marker, the first day's offset and the number of rows, then it lays the days
 * out in a grid and passes taps on a day to its listener.
 */
abstract class MonthPageView(context: Context, @JvmField val a: DatePickerController) : View(context) {
    /** Selected day of this month, or -1. */
    @JvmField
    var m = -1

    /** Month (Calendar.MONTH) and year shown. */
    @JvmField
    var h = 0

    @JvmField
    var i = 0

    /** Whether this month holds today, and today's day number. */
    @JvmField
    var l = false

    @JvmField
    var n = -1

    /** Calendar set to the month's first day. */
    @JvmField
    val r: Calendar = Calendar.getInstance(a.timeZone, a.locale)

    /** Weekday of the month's first day, and the weekday the rows start with. */
    @JvmField
    var E = 0

    @JvmField
    var o = Calendar.SUNDAY

    /** Days in the month, days in a week and rows needed. */
    @JvmField
    var q = 31

    @JvmField
    var p = 7

    @JvmField
    var u = 6

    @JvmField
    val t = MonthAccessibilityHelper(this)

    private var onDayClickListener: p_2? = null

    fun setOnDayClickListener(listener: p_2?) {
        onDayClickListener = listener
    }

    /** Empty cells before the first day in its row. */
    fun a(): Int = (if (E < o) E + p else E) - o

    /** Draws [day] centred at ([x], [y]) in a cell of [radius]. */
    abstract fun drawMonthDay(canvas: Canvas, year: Int, month: Int, day: Int, x: Float, y: Float, radius: Float)

    private fun cellWidth() = width / p.toFloat()

    private fun rowHeight() = height / maxOf(u, 1).toFloat()

    override fun onDraw(canvas: Canvas) {
        val cellWidth = cellWidth()
        val rowHeight = rowHeight()
        val radius = minOf(cellWidth, rowHeight) / 2
        var column = a()
        var row = 0
        for (day in 1..q) {
            drawMonthDay(canvas, i, h, day, cellWidth * column + cellWidth / 2, rowHeight * row + rowHeight / 2, radius)
            column++
            if (column == p) {
                column = 0
                row++
            }
        }
    }

    /** The day under ([x], [y]), or -1 outside the month's days. */
    fun getDayFromLocation(x: Float, y: Float): Int {
        if (width == 0 || height == 0 || x < 0 || y < 0) {
            return -1
        }
        val column = (x / cellWidth()).toInt()
        val row = (y / rowHeight()).toInt()
        val day = row * p + column - a() + 1
        return if (column < p && day in 1..q) day else -1
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val day = getDayFromLocation(event.x, event.y)
            // Days outside the picker's range are not selectable.
            if (day >= 0 && !a.isOutOfRange(i, h, day)) {
                onDayClickListener?.onDayClick(this, MonthAdapter.CalendarDay(i, h, day, a.timeZone))
            }
        }
        return true
    }
}

/** The plain month page: day numbers, the selected day on an accent circle, today in the accent colour. */
class s_2(context: Context, controller: DatePickerController) : MonthPageView(context, controller) {
    private val textPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = android.graphics.Paint.Align.CENTER
        textSize = 14 * context.resources.displayMetrics.scaledDensity
    }
    private val circlePaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)

    override fun drawMonthDay(canvas: Canvas, year: Int, month: Int, day: Int, x: Float, y: Float, radius: Float) {
        val accent = a.accentColor
        if (day == m) {
            circlePaint.color = accent
            canvas.drawCircle(x, y, radius * 0.8f, circlePaint)
        }
        textPaint.color = when {
            day == m -> android.graphics.Color.WHITE
            a.isOutOfRange(year, month, day) -> android.graphics.Color.GRAY
            l && day == n -> accent
            a.isThemeDark -> android.graphics.Color.WHITE
            else -> android.graphics.Color.BLACK
        }
        canvas.drawText(day.toString(), x, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }
}
