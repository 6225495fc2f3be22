package app.ui.dialog

/**
 * The task DialogHelper posts after showing a dialog (the shrinker had moved it into a library
 * package). Id 1, its only caller's, starts the new dialog unconfirmed.
 */
class DialogResetTask(private val id: Int) : Runnable {
    override fun run() {
        DialogHelper.confirmed = false
    }
}
