package app.feedback

import android.app.Activity
import app.ui.dialog.DateUtils
import app.ui.dialog.DialogHelper
import java.lang.ref.WeakReference

/** A one-button message dialog with [text] (CreditSupportAction 9: the update notice). */
fun DateUtils.showDialog(text: String, activity: Activity) = DialogHelper.showDialog(WeakReference(activity), "", text)
