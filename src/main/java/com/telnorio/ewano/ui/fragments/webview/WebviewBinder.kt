package com.telnorio.ewano.ui.fragments.webview

import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ContainerBinding
import app.ui.binding.HeaderBinding
import app.ui.binding.WebContentBinding

/**
 * Binds the views of the web view screen.
 */
object WebviewBinder {

    /**
     * Bind [view] and return a [WebContentBinding] instance
     */
    fun bind(view: View): WebContentBinding {


        // Each lookup throws with the resource name when the layout lacks the view, so a layout
        // mismatch fails here and not later.
        val nav = HeaderBinding.bind(view.findViewById<View>(2131362980)?:
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
            2131362980
        )}"))

        val live = ContainerBinding.bind(view.findViewById<View>(2131363265)?:
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
            2131363265
        )}"))

        // The web view itself is required; a missing one throws like the header and container.
        val container = view.findViewById<WebView>(2131364428)?:
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
            2131364428
        )}")

        // the root view has to be a ConstraintLayout
        view as ConstraintLayout

        // The cast above throws ClassCastException unless the root is a ConstraintLayout.
        return WebContentBinding(nav, live, container)
    }
}
