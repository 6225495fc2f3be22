package utils

import app.ui.dialog.DateUtils

/** Starting points shared by the history screens. */
object CommonState {
    /** The history is read back from now, as the bill screens reload it after a change. */
    fun getDefaultFrom(): String = DateUtils.currentDate()
}
