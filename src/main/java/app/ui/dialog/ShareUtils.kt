package app.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import app.share.createShareIntent

/** Sharing helpers the report screens call. */
object ShareUtils {
    /** The chooser that shares a picture of [view] together with [message]. */
    fun shareImageFunc(context: Context, view: View, message: String): Intent = context.createShareIntent(view, message)
}
