/*
 * Shows a loaded drawable at the full screen width, with a height that keeps the drawable's own
 * proportions. ImageLoader.loadFullWidth hands this target to Glide, and the target reads the
 * screen width through that loader's context.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintParams
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class FullWidthImageTarget<T : Any>(
    val loader: ImageLoader,
    val imageView: ImageView
) : CustomTarget<T>() {
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        val drawable = resource as Drawable
        val layoutParams = ConstraintParams(ConstraintParams.MATCH_PARENT, ConstraintParams.MATCH_PARENT)
        // The ratio is width over height. For example, a 1200x600 drawable gives 2.0, so on a
        // 1080-pixel-wide screen the height becomes 1080 / 2.0 = 540, replacing the MATCH_PARENT
        // placeholders.
        val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
        loader.run {
            layoutParams.width = context.resources.displayMetrics.widthPixels
            layoutParams.height = (context.resources.displayMetrics.widthPixels / ratio).toInt()
        }
        imageView.layoutParams = layoutParams
        imageView.setImageDrawable(drawable)
    }

    override fun onLoadCleared(drawable: Drawable?) = Unit
}
