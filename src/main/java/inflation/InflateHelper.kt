package inflation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates list item layouts for the adapters' view holders. */
object InflateHelper {
    /** [layout] inflated with [parent]'s context into [root] (attached when [attachToRoot]). */
    @JvmStatic
    fun inflate(parent: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View? =
        LayoutInflater.from(parent.context).inflate(layout, root, attachToRoot)
}
