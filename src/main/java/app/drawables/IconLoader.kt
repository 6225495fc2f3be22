package app.drawables

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon

/** Loads a platform icon's drawable (API 23 and up), as ShimmerBase.createIconBitmap needs it. */
object IconLoader {
    @JvmStatic
    fun loadDrawable(icon: Icon, context: Context): Drawable? = icon.loadDrawable(context)
}
