package colors

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour [id] resolves to in this context's theme. */
fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
fun Context.colorInt(@ColorRes id: Int): Int = color(id)
