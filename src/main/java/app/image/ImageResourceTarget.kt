/*
 * A Glide target whose behaviour depends on kind. With 0, it puts a drawable into a
 * TextInputLayout's end icon. With any other value, it treats the resource as a Bitmap, gives a
 * ConstraintLayout-hosted ImageView a dimension ratio matching it, and shows it.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintParams
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageResourceTarget<T : Any>(
    val view: View,
    val kind: Int
) : CustomTarget<T>() {
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        when (kind) {
            0 -> {
                (view as TextInputLayout).endIconDrawable = resource as Drawable
            }

            else -> {
                val bitmap = resource as Bitmap
                // The ratio is width:height, unreduced, so 1920x1080 gives "1920:1080". A zero
                // side falls back to 16:9.
                val aspectRatio = if (bitmap.width > 0 && bitmap.height > 0) "${bitmap.width}:${bitmap.height}" else "16:9"
                val imageView = view as ImageView
                val layoutParams = imageView.layoutParams
                // Views whose params are not ConstraintLayout params keep them unchanged and only
                // receive the bitmap.
                if (layoutParams is ConstraintParams) {
                    layoutParams.dimensionRatio = aspectRatio
                    imageView.layoutParams = layoutParams
                }
                imageView.setImageBitmap(bitmap)
            }
        }
    }

    override fun onLoadCleared(drawable: Drawable?) {
        val kind = kind
    }

    private fun showPlaceholder(drawable: Drawable?) = Unit

    private fun hidePlaceholder(drawable: Drawable?) = Unit
}
