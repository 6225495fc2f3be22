package app.ui.snackbar

/** The monitor that the snackbar and dialog helpers take while they show or post a message. */
object SnackbarLock {
    @JvmField
    val lock = Any()
}
