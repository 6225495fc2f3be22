package views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates a layout with the context of the view group that will hold it.
 */
object ViewInflater {
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}
