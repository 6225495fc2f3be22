package app.image

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.facebook.shimmer.ShimmerFrameLayout
import constraint.ConstraintParams
import target.BaseTarget
import transition.LoadTransition

class ShimmerImageTarget(
    val shimmerLayout: ShimmerFrameLayout?,
    val container: View,
    val loader: ImageLoader,
    val imageView: ImageView
) : BaseTarget() {
    override fun onResourceReady(resource: Any, transition: LoadTransition?) {
        val drawable = resource as Drawable
        shimmerLayout?.b()
        // After b(), the c flag is cleared and the layout is invalidated so it redraws.
        if (shimmerLayout?.c == true) {
            shimmerLayout.b()
            shimmerLayout.c = false
            shimmerLayout.invalidate()
        }
        container.visibility = View.VISIBLE
        val layoutParams = container.layoutParams as ConstraintParams
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        val aspectRatio = ImageLoader.aspectRatio(intrinsicWidth, intrinsicHeight)
        // The "H," prefix sizes the height from the width. For example, a 1920x1080 drawable gives
        // "H,16:9".
        layoutParams.dimensionRatio = "H,$aspectRatio"
        container.layoutParams = layoutParams
        imageView.setImageDrawable(drawable)
    }

    override fun onLoadCleared(drawable: Drawable?) = Unit
}
