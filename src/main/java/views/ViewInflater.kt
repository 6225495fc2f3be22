package views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates an item layout with the parent's context. */
object ViewInflater {
    @JvmStatic
    fun inflate(parent: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layout, root, attachToRoot)
}
