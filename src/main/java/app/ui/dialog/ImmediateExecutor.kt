package app.ui.dialog

import android.content.DialogInterface

/**
 * The two-button dialog's dismiss listener: its buttons report the result, so dismissing adds
 * nothing.
 */
class ImmediateExecutor : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
    }
}
