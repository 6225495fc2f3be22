/*
 * Runs a click callback in one of three ways chosen by an integer mode. Mode 0 calls a no-argument
 * callback, but only when enough time has passed since the previous click. Mode 1 and every other
 * mode clear and dismiss the shared DialogHelper dialog, then pass false or true to a Boolean
 * callback.
 */
package app.helpers

import android.view.View
import app.ui.dialog.DialogHelper

class ActionClickListener : View.OnClickListener {
    private val mode: Int
    private val callback: Any

    constructor(callback: () -> Unit) {
        this.mode = 0
        this.callback = callback
    }

    constructor(mode: Int, callback: (Boolean) -> Unit) {
        this.mode = mode
        this.callback = callback
    }

    override fun onClick(view: View) {
        when (mode) {
            // Debounced click
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val cb = callback as () -> Unit
                if (System.currentTimeMillis() - lastClickTime > DEBOUNCE_DELAY) {
                    cb()
                }
                // The time is stored on every click, including an ignored one, so a burst of rapid
                // taps keeps pushing the window forward.
                lastClickTime = System.currentTimeMillis()
            }

            // Dismiss the dialog and report a rejection
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val cb = callback as (Boolean) -> Unit
                // confirmed is set before dismiss() runs, and dialog is then nulled so a later
                // click's ?. call does nothing.
                DialogHelper.confirmed = false
                DialogHelper.dialog?.dismiss()
                DialogHelper.dialog = null
                cb(false)
            }

            // Dismiss the dialog and report a confirmation
            else -> {
                @Suppress("UNCHECKED_CAST")
                val cb = callback as (Boolean) -> Unit
                DialogHelper.confirmed = true
                DialogHelper.dialog?.dismiss()
                DialogHelper.dialog = null
                cb(true)
            }
        }
    }
}
