package app.image

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.a_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputLayout
import load.PixelFormat
import request.ImageOptions
import app.wrapper.TaggedDispatcher

class ImageLoader(
    val context: Context
) {
    /**
     * Preferring RGB_565 uses two bytes per pixel instead of four, at the cost of alpha.
     */
    val requestOptions: ImageOptions = ImageOptions().format(PixelFormat.PREFER_RGB_565) as ImageOptions
    val tag: String = ImageLoader::class.java.simpleName

    fun loadImage(imageView: ImageView, url: Any) {
        requestManager().k().J(url).F(imageView)
    }

    fun loadWithShimmer(
        imageView: ImageView,
        url: String?,
        container: View,
        shimmerLayout: ShimmerFrameLayout?
    ) {
        val dispatcher = TaggedDispatcher(12, false)
        val transitionOptions = a_2()
        transitionOptions.a = dispatcher
        val request = requestManager()
            .t(url)
            .f()
            .Q(transitionOptions)
        // The request is passed along with the target as the second argument.
        request.G(
            ShimmerImageTarget(shimmerLayout, container, this, imageView),
            request
        )
    }

    fun loadEndIcon(textInputLayout: TextInputLayout, image: Any) {
        // The end icon is requested at 80x80.
        val request = requestManager().k().J(image).L(ImageOptions().size(80, 80))
        request.G(
            ImageResourceTarget(
                textInputLayout,
                0
            ),
            request
        )
    }

    companion object {
        // Reduces width and height by their greatest common divisor
        @JvmStatic
        fun aspectRatio(
            width: Int,
            height: Int
        ): String {
            // Equal sides skip the divisor search.
            if (height == width) {
                return "1:1"
            }

            var divisor: Int
            var dividend: Int
            // The larger side becomes the dividend and the smaller side the divisor.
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
            // -1 marks the divisor as not yet found. With 1920x1080 the remainders are 840, 240,
            // 120 and then 0, so the divisor is 120 and the result is "16:9".
            var gcd = -1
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
            val dispatcher = TaggedDispatcher(12, false)
            val request = Glide.with(loader.context)
                .j()
                .I(url)
                .f()
            val transitionOptions = a_2()
            transitionOptions.a = TaggedDispatcher(dispatcher, 11)
            val transitioned = request.K(transitionOptions)
            transitioned.G(
                ImageResourceTarget(
                    imageView,
                    1
                ),
                transitioned
            )
        }
    }

    fun loadUrl(
         imageView: ImageView,
        url: String
    ) {
        requestManager().t(url)
            .F(imageView)
    }

    fun loadFullWidth(
        imageView: ImageView,
        url: String?
    ) {
        val dispatcher = TaggedDispatcher(12, false)
        val transitionOptions = a_2()
        transitionOptions.a = dispatcher
        val request = requestManager()
            .t(url)
            .f()
            .Q(transitionOptions)
        request.G(FullWidthImageTarget(
            this,
            imageView
        ), request)
    }

    fun loadWithLottie(
        imageView: ImageView,
        url: String?,
        loadingView: LottieAnimationView
    ) {
        // The animation shows and the image stays hidden until LoadingImageTarget swaps them.
        loadingView.visibility = View.VISIBLE
        imageView.visibility = View.GONE

        val dispatcher = TaggedDispatcher(12, false)
        val transitionOptions = a_2()
        transitionOptions.a = dispatcher
        val request = requestManager()
            .t(url)
            .f()
            .P(2131231014)
            .Q(transitionOptions)

        request.G(
            LoadingImageTarget(
                loadingView,
                imageView,
                this
            ),
            request
        )
    }

    fun requestManager(): ImageRequests {
        val context = context
        // Glide.with binds requests to this context, and the result is cast to ImageRequests.
        return Glide.with(context) as ImageRequests
    }
}
