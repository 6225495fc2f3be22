/*
 * Wraps Glide for one Context. Each load method builds a request from requestManager(), chooses
 * crop, transition and size options, and sends the result either straight into an ImageView or
 * into one of the custom targets in this package. Those targets then resize the view or swap
 * loading indicators. The companion holds aspectRatio, which the targets use to turn a drawable's
 * pixel size into a reduced ratio string, and the Bitmap-based loadTransformed.
 */
package app.image

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputLayout
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestListener
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestManager

class ImageLoader(
    val context: Context
) {
    /**
     * Shared options asking Glide to decode in RGB_565, which stores two bytes per pixel and has
     * no alpha. Of the methods here, only loadIconDefault applies them.
     */
    val requestOptions: RequestOptions = RequestOptions().format(DecodeFormat.PREFER_RGB_565) as RequestOptions
    val tag: String = ImageLoader::class.java.simpleName

    fun loadImage(imageView: ImageView, url: Any) {
        requestManager().asDrawable().load(url).into(imageView)
    }

    /** As loadImage, under the name the card and list adapters call; a null url clears the view. */
    fun load(imageView: ImageView, url: Any?) {
        requestManager().asDrawable().load(url).into(imageView)
    }

    /** Loads url into the view with the given request options; listener, when given, hears the result. */
    fun display(imageView: ImageView, url: Any?, options: RequestOptions, listener: RequestListener<Drawable>?) {
        requestManager().asDrawable().load(url).apply(options).listener(listener).into(imageView)
    }

    fun loadWithShimmer(
        imageView: ImageView,
        url: String?,
        container: View,
        shimmerLayout: ShimmerFrameLayout?
    ) {
        val transitionOptions = DrawableTransitionOptions.withCrossFade()
        val request = requestManager()
            .load(url)
            .centerCrop()
            .transition(transitionOptions)
        // ShimmerImageTarget acts only in onResourceReady, so the shimmer is stopped and the
        // container is sized only once a drawable arrives.
        request.into(ShimmerImageTarget(shimmerLayout, container, this, imageView))
    }

    fun loadEndIcon(textInputLayout: TextInputLayout, image: Any) {
        // The icon is decoded at 80x80 pixels and handed to ImageResourceTarget with kind 0, which
        // sets it as the layout's end icon.
        val request = requestManager().asDrawable().load(image).apply(RequestOptions().override(80, 80))
        request.into(ImageResourceTarget(
                textInputLayout,
                0
            ))
    }

    companion object {
        // Reduces width and height by their greatest common divisor
        @JvmStatic
        fun aspectRatio(
            width: Int,
            height: Int
        ): String {
            // Equal sides reduce to 1:1 without entering the loop.
            if (height == width) {
                return "1:1"
            }

            var divisor: Int
            var dividend: Int
            // The larger side becomes the dividend and the smaller the divisor. The else branch
            // only resets both before the width > height check below overwrites them.
            if (height > width) {
                divisor = width
                dividend = height
            } else {
                dividend = 0
                divisor = 0
            }
            if (width > height) {
                dividend = width
                divisor = height
            }
            var gcd = -1
            // Euclid's algorithm, with -1 marking the gcd as not yet found. For 1920x1080: 1920 %
            // 1080 = 840, 1080 % 840 = 240, 840 % 240 = 120, and 240 % 120 = 0, so the gcd is 120
            // and the result is 16:9.
            while (gcd == -1) {
                val remainder = dividend % divisor
                if (remainder == 0) {
                    gcd = divisor
                    continue
                }
                dividend = divisor
                divisor = remainder
            }
            return "${width / gcd}:${height / gcd}"
        }

        @JvmStatic
        fun loadTransformed(
            loader: ImageLoader,
            imageView: ImageView,
            url: String?
        ) {
            // Loads as a Bitmap because ImageResourceTarget with kind 1 casts the resource to
            // Bitmap and sets a ConstraintLayout dimension ratio from its size.
            val request = Glide.with(loader.context)
                .asBitmap()
                .load(url)
                .centerCrop()
            // withWrapped adapts the drawable cross-fade factory so it can animate a bitmap
            // request.
            val transitionOptions = BitmapTransitionOptions.withWrapped(DrawableCrossFadeFactory.Builder().build())
            val transitioned = request.transition(transitionOptions)
            transitioned.into(ImageResourceTarget(
                    imageView,
                    1
                ))
        }

        /** loadTransformed in the named form the shop banners call it. */
        @JvmStatic
        fun loadTransformed(imageUrl: String?, target: ImageView, imageLoader: ImageLoader) =
            loadTransformed(imageLoader, target, imageUrl)
    }

    /** An icon with the loader's default request options (requestOptions). */
    fun loadIconDefault(imageView: ImageView, url: String?) {
        requestManager().load(url).apply(requestOptions).into(imageView)
    }

    /** The companion's loadTransformed with this loader. */
    fun loadTransformed(imageView: ImageView, url: String?) = loadTransformed(this, imageView, url)

    fun loadUrl(
         imageView: ImageView,
        url: String
    ) {
        requestManager().load(url)
            .into(imageView)
    }

    fun loadFullWidth(
        imageView: ImageView,
        url: String?
    ) {
        val transitionOptions = DrawableTransitionOptions.withCrossFade()
        val request = requestManager()
            .load(url)
            .centerCrop()
            .transition(transitionOptions)
        request.into(FullWidthImageTarget(
            this,
            imageView
        ))
    }

    fun loadWithLottie(
        imageView: ImageView,
        url: String?,
        loadingView: LottieAnimationView
    ) {
        // The animation shows and the image hides until LoadingImageTarget swaps them back once
        // the drawable is ready.
        loadingView.visibility = View.VISIBLE
        imageView.visibility = View.GONE

        val transitionOptions = DrawableTransitionOptions.withCrossFade()
        val request = requestManager()
            .load(url)
            .centerCrop()
            .placeholder(2131231014)
            .transition(transitionOptions)

        request.into(LoadingImageTarget(
                loadingView,
                imageView,
                this
            ))
    }

    fun requestManager(): RequestManager {
        val context = context
        // Glide.with binds requests to this context, and the result is cast to RequestManager.
        return Glide.with(context) as RequestManager
    }
}
