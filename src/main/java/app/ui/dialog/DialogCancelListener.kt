package app.ui.dialog

import android.content.DialogInterface

/**
 * A back press or outside touch ends the dialog unconfirmed, whichever dialog (mode) it is.
 */
class DialogCancelListener(private val mode: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        DialogHelper.confirmed = false
    }
}
