package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A message dialog of the activation steps: [message] with an accept button ([onAcceptClick]);
 * cancelling it runs [onDialogCancel]. A failure shows the alert icon.
 */
class ShowInfoAction(
    private val context: Context,
    private val message: String,
    private val dialogState: DialogState,
    private val onAcceptClick: () -> Unit,
    private val onDialogCancel: () -> Unit
) {
    enum class DialogState { Failure }

    fun show() {
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onAcceptClick() }
            .setOnCancelListener { onDialogCancel() }
        when (dialogState) {
            DialogState.Failure -> builder.setIcon(android.R.drawable.ic_dialog_alert)
        }
        builder.show()
    }
}
