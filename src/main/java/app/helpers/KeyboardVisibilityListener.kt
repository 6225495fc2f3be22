/*
 * Guesses keyboard visibility on each global layout pass from how much of the root view lies
 * outside the visible window frame. It reports only changes in that guess to the callback, and
 * keeps the current and last state in caller-owned Ref holders.
 */
package app.helpers

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class KeyboardVisibilityListener(
    val view: View,
    val activity: Activity,
    val isKeyboardOpen: Ref.BooleanRef,
    val isKeyboardOpenLastState: Ref.BooleanRef,
    val lifecycleOwner: LifecycleOwner,
    val callBack: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)

        val r2 = Rect()
        val screenHeight: Int = view.rootView.height
        val heightDiff = screenHeight - (r.bottom - r.top) //height diff found that keyboard is visible

        val currentFocusedView = activity.currentFocus

        if (currentFocusedView != null) {
            val focusedViewId = currentFocusedView.id
            currentFocusedView.getWindowVisibleDisplayFrame(r2)
            val viewHeight = currentFocusedView.height
            val locations = IntArray(2)
            currentFocusedView.getLocationInWindow(locations)
        }

        // For example, a root height of 2000 and a visible frame of 1200 give a difference of 800.
        // That is above the 500 threshold, so the keyboard counts as open.
        if (heightDiff > (screenHeight * 0.25)) { // if more than 25% of the screen, its probably a keyboard...
            isKeyboardOpen.element = true
        } else {
            isKeyboardOpen.element = false
        }

        if (isKeyboardOpen.element == isKeyboardOpenLastState.element) {
            return
        } else {
            // Changes seen below STARTED are not reported. The last state is still updated below,
            // so they are not delivered later.
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                callBack(isKeyboardOpen.element)
            }
        }
        isKeyboardOpenLastState.element = isKeyboardOpen.element
    }
}
