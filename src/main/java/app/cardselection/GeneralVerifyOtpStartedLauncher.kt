/*
 * Runs GeneralVerifyOtpLifecycleAction as the block each time the sheet reaches STARTED;
 * repeatOnLifecycle cancels it below STARTED and suspends run until destroyed.
 */
package app.cardselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH

internal class GeneralVerifyOtpStartedLauncher(
    private val sheet: GeneralVerifyOtpBSH,
) {
    suspend fun run() {
        sheet.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            block = GeneralVerifyOtpLifecycleAction(sheet),
        )
    }
}
