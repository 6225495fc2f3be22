package app.ui.dialog

import android.content.DialogInterface

/**
 * Reports a dialog's end to its caller: mode 2 runs a plain callback, the others pass whether the
 * dialog was confirmed.
 */
class ActionCallback(private val callback: Any?, private val mode: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        @Suppress("UNCHECKED_CAST")
        when (mode) {
            2 -> (callback as () -> Any?).invoke()
            else -> (callback as ((Boolean) -> Unit)?)?.invoke(DialogHelper.confirmed)
        }
    }
}
