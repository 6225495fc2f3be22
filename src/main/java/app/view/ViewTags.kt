package app.view

import android.view.View
import java.util.WeakHashMap

/** Values kept per view without holding the view alive. */
object ViewTags {
    @JvmField
    val tagMap: WeakHashMap<View, Any?> = WeakHashMap()
}
