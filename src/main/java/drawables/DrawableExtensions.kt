package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The drawable of the given resource, themed by this context. */
fun Context.loadDrawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)
