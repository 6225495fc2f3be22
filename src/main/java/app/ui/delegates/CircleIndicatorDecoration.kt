/*
 * Draws a row of dot indicators below a horizontally scrolling RecyclerView. getItemOffsets
 * reserves a bottom band under each item, and onDrawOver centres one inactive dot per adapter item
 * in that band. It then paints one active dot, placed by the first visible item's position plus
 * its scroll progress. In a locale whose language contains "fa", positions are read from the last
 * visible item and counted from the right.
 */
package app.ui.delegates

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class CircleIndicatorDecoration(context: Context): RecyclerView.ItemDecoration() {
    var activeColor = -ContextCompat.getColor(context, 2131099726)
    val inactiveColor = ContextCompat.getColor(context, 2131099727)

    /**
     * A 24dp band whose vertical middle (y below) is the line the dots sit on.
     */
    val bottomMargin = (24 * density).toInt()
    val dotSize = 4 * density
    val dotSpacing = 8 * density
    val interpolator = AccelerateDecelerateInterpolator()

    val paint = Paint().apply {
        strokeWidth = dotSize
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /**
     * Overwrites the negated colour with the active colour, so the active dot stands out from the
     * inactive dots.
     */
    init {
        activeColor = ContextCompat.getColor(context, 2131099726)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom offset, so the dots never overlap item content.
        outRect.bottom = bottomMargin
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        // Requires an adapter; with 0 items the row width is 0 and no dots are drawn.
        val count = adapter!!.itemCount

        // Example at density 2: dotSize 8, spacing 16, 3 items give width 8*3 + 16*2 = 56, so in a
        // 1080px list left is 512 and dots sit at x 512, 536, 560.
        val width = dotSize * count + dotSpacing * Math.max(0, count - 1)
        var left = (parent.width - width) / 2f
        val y = parent.height - bottomMargin / 2f
        paint.color = inactiveColor

        // One inactive dot per item, centred horizontally.
        var x = left
        for (p in 0 until count) {
            c.drawCircle(x, y, dotSize / 2f, paint)
            x += dotSize + dotSpacing
        }

        // The cast requires a LinearLayoutManager, or none, which then fails at the !! below.
        val layoutManager = parent.layoutManager as LinearLayoutManager?

        val first = if (isRtlLocale())
            layoutManager!!.findLastVisibleItemPosition()
        else
            layoutManager!!.findFirstVisibleItemPosition()

        // With nothing laid out only the inactive dots remain.
        if (first == RecyclerView.NO_POSITION) return

        val firstVisibleView = layoutManager.findViewByPosition(first)
        // dx is how far the first visible view has scrolled past the left edge, so fraction runs
        // from 0 to 1 as it leaves. Example: left -540, width 1080 gives 0.5, which the
        // interpolator maps to 0.5.
        val dx = firstVisibleView!!.left * -1f
        val fraction = dx / firstVisibleView.width
        val offset = interpolator.getInterpolation(fraction)

        if (isRtlLocale()) {
            // 4 * density equals dotSize, so this is (parent.width + width) / 2 - dotSize. With
            // the example numbers, (1080 + 56) / 2 - 8 = 560, which is the rightmost dot.
            left = ((parent.width + width) / 2) - (4 * density + dotSize) / 2
        }
        paint.color = activeColor

        // The active dot is shifted by the scroll progress of the first visible item.
        if (offset == 0f) {
            c.drawCircle(
                if (isRtlLocale())
                    left - (dotSize + dotSpacing) * first
                else
                    left + (dotSize + dotSpacing) * first, y, dotSize/2f, paint
            )
        } else {
            // The scroll offset moves the dot towards the next slot. Example: first 0, offset 0.5
            // gives 512 + 24 * 0.5 = 524.
            c.drawCircle(
                dotSpacing * offset + dotSize * offset + (if (isRtlLocale())
                    left - (dotSize + dotSpacing) * first
                else
                    left + (dotSize + dotSpacing) * first), y, dotSize/2f, paint
            )
        }
    }

    companion object {
        /**
         * Taken from the system resources rather than the passed context, and read once when the
         * class loads.
         */
        @JvmField
        val density: Float = Resources.getSystem().displayMetrics.density

        @JvmStatic
        fun isRtlLocale(): Boolean {
            val locale = Locale.getDefault().language
            // Returns true for languages containing "fa".
            return locale.contains("fa")
        }
    }
}
