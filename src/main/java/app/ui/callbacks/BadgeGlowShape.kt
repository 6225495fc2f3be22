/*
 * Paints a circular badge with a dark halo: a radial gradient fading from translucent black to
 * transparent sits behind a solid circle drawn with the caller's paint. Both circles are centred
 * on the badge view's current width and height.
 */
package app.ui.callbacks

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.shapes.OvalShape
import com.telnorio.ewano.ui.view.MaterialBadgeTextView

internal class BadgeGlowShape(
    private val badgeView: MaterialBadgeTextView,
    shadowRadius: Int,
    private val size: Int
) : OvalShape() {
    private val glowPaint = Paint()

    init {
        // Stores the shadow radius on the badge view, and BadgeDrawable reads it back there when
        // insetting its bounds.
        badgeView.shadowRadius = shadowRadius
        val midX = size.toFloat() / 2
        val midY = size.toFloat() / 2
        // The gradient is centred at half the size and spans only the shadow radius. Past that
        // radius, CLAMP keeps the edge colour, which is transparent.
        glowPaint.shader = RadialGradient(
            midX,
            midY,
            badgeView.shadowRadius.toFloat(),
            intArrayOf(0x55000000, Color.TRANSPARENT),
            null,
            Shader.TileMode.CLAMP
        )
    }

    override fun draw(canvas: Canvas, paint: Paint?) {
        val badgeWidth = badgeView.width
        val badgeHeight = badgeView.height
        val midX = (badgeWidth / 2).toFloat()
        val midY = (badgeHeight / 2).toFloat()
        // The halo radius is half the size plus the shadow radius. For example, size 20 and shadow
        // 3 give a halo of 13 around a body of 10.
        canvas.drawCircle(
            midX,
            midY,
            ((size / 2) + badgeView.shadowRadius).toFloat(),
            glowPaint
        )
        paint?.let {
            canvas.drawCircle(midX, midY, (size / 2).toFloat(), it)
        }
    }
}
