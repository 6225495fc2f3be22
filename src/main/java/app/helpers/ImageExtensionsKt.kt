package app.helpers

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at [url] into this view. */
fun ImageView.setImage(url: String?) {
    Glide.with(context).load(url).into(this)
}
