/*
 * A Glide target used by ImageLoader.loadWithShimmer. When the drawable arrives, it ends the
 * optional shimmer, shows the container, gives the container a height-from-width ratio reduced by
 * ImageLoader.aspectRatio, and then shows the drawable. A cleared load changes nothing.
 */
package app.image

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintParams
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ShimmerImageTarget<T : Any>(
    val shimmerLayout: ShimmerFrameLayout?,
    val container: View,
    val loader: ImageLoader,
    val imageView: ImageView
) : CustomTarget<T>() {
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        val drawable = resource as Drawable
        // A null shimmer layout skips both shimmer calls.
        shimmerLayout?.stopShimmer()
        // The shimmer is hidden too, and the layout is invalidated so it redraws.
        shimmerLayout?.hideShimmer()
        container.visibility = View.VISIBLE
        // The container must carry ConstraintLayout params. A 1920x1080 drawable yields the ratio
        // "H,16:9".
        val layoutParams = container.layoutParams as ConstraintParams
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        val aspectRatio = ImageLoader.aspectRatio(intrinsicWidth, intrinsicHeight)
        layoutParams.dimensionRatio = "H,$aspectRatio"
        container.layoutParams = layoutParams
        imageView.setImageDrawable(drawable)
    }

    override fun onLoadCleared(drawable: Drawable?) = Unit
}
