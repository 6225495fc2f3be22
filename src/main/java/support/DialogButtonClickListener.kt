package support

import android.view.View
import app.ui.dialog.DialogHelper

/**
 * A button of DialogHelper's dialogs: mode 3 is a negative button, the others confirm. Each click
 * closes the dialog, whose dismiss listener reports the result.
 */
class DialogButtonClickListener(private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        DialogHelper.confirmed = mode != 3
        DialogHelper.dismissDialog()
    }
}
