package app.ui.popup

import android.view.ViewTreeObserver

/**
 * A standard menu popup (appcompat's StandardMenuPopup, whose members are private) as its anchor's
 * detach listener (AttachStateListener 2) reaches it: the tree observer it listens on and its layout
 * listener, which keeps the popup placed on its anchor.
 */
class PopupHelper(
    var treeObserver: ViewTreeObserver?,
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
)
