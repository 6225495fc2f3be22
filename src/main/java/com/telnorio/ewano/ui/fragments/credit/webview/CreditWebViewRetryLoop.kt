/*
 * Counts down the fragment's timeout in one-second steps. When the timeout expires while
 * watchDogEnabled is still true, it shows a no-access dialog.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

import cylavan.nav.UiActionLambda
import com.telnorio.ewano.R
import kotlinx.coroutines.delay
import app.ui.dialog.DialogHelper
import java.lang.ref.WeakReference

class CreditWebViewRetryLoop(private val ownerFragment: CreditWebViewFragment) {

    suspend fun run() {
        with(ownerFragment) {
            // Ticks once per second; when the timeout is reached while the watchdog is still on, warn the user
            for (i in 0..viewModel.timeoutSeconds.toInt()) {
                // The range includes timeoutSeconds, so a timeout of 30 waits 31 seconds before
                // the final check; a negative timeout skips the loop entirely.
                delay(1000)
                // watchDogEnabled is read only on the last tick.
                if (i == viewModel.timeoutSeconds.toInt() && watchDogEnabled) {
                    DialogHelper.showDialog(
                        WeakReference(requireContext()),
                        getString(R.string.ewano),
                        getString(R.string.you_dont_have_access),
                        null,
                        requireContext().getString(R.string.dialog_background),
                        true,
                        UiActionLambda(this, 29)
                    )
                }
            }
        }
    }
}
