package app.helpers

import android.view.MotionEvent
import android.view.View

/**
 * Runs the callback when a touch ends, at most once per DEBOUNCE_DELAY; the event is not consumed.
 */
class DebouncedTouchListener(private val callback: () -> Unit) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (System.currentTimeMillis() - lastClickTime > DEBOUNCE_DELAY) {
                callback()
            }
            lastClickTime = System.currentTimeMillis()
        }
        return false
    }
}
