/*
 * Draws a rounded-rectangle badge background filled with the public paint and inset from the
 * framework-assigned bounds by the badge view's horizontal padding and shadow radius. setBounds
 * must run before draw, because draw dereferences the inset rectangle that only setBounds creates.
 */
package app.ui.callbacks

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.telnorio.ewano.ui.view.MaterialBadgeTextView

internal class BadgeDrawable(private val badgeView: MaterialBadgeTextView) : Drawable() {
    val paint: Paint = Paint()
    /**
     * Inset rectangle used for drawing; it stays null until the first setBounds call and is then
     * updated in place.
     */
    private var bounds: RectF? = null

    init {
        paint.setAntiAlias(true)
    }

    override fun draw(c: Canvas) {
        var radius: Float = 0f
        val bounds = bounds!!
        // The corner radius is 40% of the rectangle's bottom coordinate, or of its right
        // coordinate when that is smaller. For example, with the rectangle 10,6,90,34 the radius
        // is 34 × 0.4 = 13.6.
        radius = (bounds.bottom * 0.4).toFloat()
        if (bounds.right < bounds.bottom) {
            radius = (bounds.right * 0.4).toFloat()
        }
        c.drawRoundRect(bounds, radius, radius, paint)
    }

    override fun setAlpha(i: Int) {
        paint.setAlpha(i)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }

    override fun getOpacity(): Int {
        // Reports translucent so the framework never treats the badge as opaque.
        return PixelFormat.TRANSLUCENT
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        if (this.bounds == null) {
            val horizontalPadding = badgeView.horizontalPadding
            val shadowRadius = badgeView.shadowRadius
            // Left and right move in by the horizontal padding, and top and bottom move in by the
            // shadow radius plus 4. For example, bounds 0,0,100,40 with padding 10 and shadow 2
            // give 10,6,90,34.
            bounds = RectF(
                (horizontalPadding + left).toFloat(),
                (shadowRadius + top + 4).toFloat(),
                (right - horizontalPadding).toFloat(),
                (bottom - shadowRadius - 4).toFloat()
            )
        } else {
            val horizontalPadding = badgeView.horizontalPadding
            val shadowRadius = badgeView.shadowRadius
            bounds!!.set(
                (horizontalPadding + left).toFloat(),
                (shadowRadius + top + 4).toFloat(),
                (right - horizontalPadding).toFloat(),
                (bottom - shadowRadius - 4).toFloat()
            )
        }
    }
}
