/*
 * Reports soft keyboard changes for a BindingDelegateAction: on each layout pass it compares the
 * root view's height with the visible window frame, stores the result in the owner's
 * isKeyboardOpen, and calls callBack only when it differs from wasKeyboardOpen.
 */
package app.ui.dialog

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle

class KeyboardLayoutListener(private val owner: BindingDelegateAction, callBack: Function1<Boolean, Unit>) : ViewTreeObserver.OnGlobalLayoutListener{
    private val callBack = callBack

    override fun onGlobalLayout() {
        val rootView = owner.fragment.view
        val lifecycle = owner.fragment.lifecycle
        if (rootView != null) {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val viewRoot = Rect()
            // Example: root 2000 px with a 1200 px visible frame gives 800, above 500, so open.
            val heightDiff: Int = rootView.rootView.height - (r.bottom - r.top)
            val view = owner.fragment.requireActivity().currentFocus
            if (view != null) {
                val id = view.id
                view.getWindowVisibleDisplayFrame(viewRoot)
                val hT = view.height
                view.getLocationInWindow(intArrayOf(0, 0))
            }
            // The keyboard counts as open when it hides more than a quarter of the root view.
            if (heightDiff > 0.25 * rootView.rootView.height) {
                owner.isKeyboardOpen = true
            } else {
                owner.isKeyboardOpen = false
            }
            if(owner.isKeyboardOpen != owner.wasKeyboardOpen) {
                // wasKeyboardOpen updates even below STARTED, so a change then is never reported
                // later.
                if(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
                    callBack(owner.isKeyboardOpen)
                }
                owner.wasKeyboardOpen = owner.isKeyboardOpen
            }
        }
    }
}
