/*
 * Builds one Paint from the colour and the screen density, then strokes a divider along each
 * attached child's bottom edge while the list draws.
 */
package decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a one-pixel line of the given colour under each item but the last.
 */
class DividerDecoration(context: Context, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply {
        this.color = color
        // The density makes the stroke one dp wide, e.g. 3 px at density 3.0.
        strokeWidth = context.resources.displayMetrics.density
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The range stops before the last child on screen, so nothing is drawn with zero or one
        // child.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            c.drawLine(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
