package app.adaptive

import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable

/** Wraps a drawable as the foreground of an adaptive icon with no background (API 26 and up). */
object AdaptiveIconFactory {
    @JvmStatic
    fun create(foreground: Drawable): Drawable = AdaptiveIconDrawable(null, foreground)
}
