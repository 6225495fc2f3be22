package app.ui.popup

import android.view.ViewTreeObserver

/**
 * A cascading menu popup (appcompat's CascadingMenuPopup, whose members are private) as its anchor's
 * detach listener (AttachStateListener 1) reaches it: the tree observer it listens on and its layout
 * listener, which keeps the popup placed on its anchor.
 */
class ListPopupHelper(
    var treeObserver: ViewTreeObserver?,
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
)
