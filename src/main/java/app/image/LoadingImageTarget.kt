/*
 * A Glide target that swaps a loading view for the loaded image, in one of two modes fixed by
 * which public constructor built it. The Lottie constructor sets kind 0 and the plain View
 * constructor sets kind 1. Kind 0 hides the animation, shows the image and sizes it to the full
 * screen width. Kind 1 instead shows the given view and gives it a height-from-width dimension
 * ratio reduced by ImageLoader.aspectRatio.
 */
package app.image

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintParams
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LoadingImageTarget<T : Any> private constructor(
    val kind: Int,
    val loadingView: View,
    val loader: ImageLoader,
    val imageView: ImageView
) : CustomTarget<T>() {

    /**
     * Used by ImageLoader.loadWithLottie, which hides the image and shows the animation before the
     * request starts.
     */
    constructor(
        loadingView: LottieAnimationView,
        imageView: ImageView,
        loader: ImageLoader
    ) : this(0, loadingView, loader, imageView)

    constructor(
        view: View,
        loader: ImageLoader,
        imageView: ImageView
    ) : this(1, view, loader, imageView)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        when (kind) {
            0 -> {
                val drawable = resource as Drawable
                (loadingView as LottieAnimationView).visibility =
                    View.GONE

                imageView.visibility = View.VISIBLE
                val layoutParams = ConstraintParams(ConstraintParams.MATCH_PARENT, ConstraintParams.MATCH_PARENT)
                // An 800x400 drawable gives 2.0, so a 1080-pixel-wide screen gets a 540-pixel-high
                // image.
                val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                loader.run {
                    layoutParams.width = context.resources.displayMetrics.widthPixels
                    layoutParams.height =
                        (context.resources.displayMetrics.widthPixels / ratio).toInt()
                }
                imageView.layoutParams = layoutParams
                imageView.setImageDrawable(drawable)
            }

            else -> {
                val drawable = resource as Drawable
                loadingView.visibility = View.VISIBLE
                val layoutParams = loadingView.layoutParams as ConstraintParams
                val intrinsicWidth = drawable.intrinsicWidth
                val intrinsicHeight = drawable.intrinsicHeight
                val aspectRatio = ImageLoader.aspectRatio(intrinsicWidth, intrinsicHeight)
                // The H prefix makes ConstraintLayout derive the height from the width, giving for
                // example "H,16:9".
                layoutParams.dimensionRatio = "H,$aspectRatio"
                loadingView.layoutParams = layoutParams
                imageView.setImageDrawable(drawable)
            }
        }
    }

    override fun onLoadCleared(drawable: Drawable?) {
        val kind = kind
    }

    private fun showLoading(drawable: Drawable?) = Unit

    private fun hideLoading(drawable: Drawable?) = Unit
}
