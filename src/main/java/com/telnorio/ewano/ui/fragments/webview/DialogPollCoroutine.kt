/*
 * Runs as a suspending loop; its final step shows a dialog, only if isLoggingEnabled, whose
 * confirm callback (case 0) navigates the fragment back.
 */
package com.telnorio.ewano.ui.fragments.webview

import kotlinx.coroutines.delay
import app.ui.dialog.DialogHelper
import java.lang.ref.WeakReference

// Waits one second per step and shows the dialog once the wait time is reached.
internal suspend fun pollDialog(fragment: WebViewFragment) {

    // For timerValue 3, indices 0 to 3 run, so the dialog appears after four delays, about four
    // seconds.
    val size = fragment.navArgs.timerValue.toInt() +1

  repeat(size){

        delay(1000L)
        if (it==fragment.navArgs.timerValue.toInt())
            if (fragment.isLoggingEnabled)
                DialogHelper.showDialog(WeakReference(fragment.requireContext()), title = fragment.getString(2132017253),
                    message = fragment.getString(2132018604),
                    positiveText = fragment.requireContext().getString(2132017435),
                    cancelable = true,
                    callback = WebViewFragmentCallback(fragment, 0))


    }


}
