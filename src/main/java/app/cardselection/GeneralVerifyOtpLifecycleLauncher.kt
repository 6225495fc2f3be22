/*
 * Ties state collection to the sheet's lifecycle: repeatOnLifecycle starts
 * GeneralVerifyOtpStateCollector at STARTED, cancels it below STARTED and restarts it on return.
 */
package app.cardselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH

internal class GeneralVerifyOtpLifecycleLauncher(
    private val sheet: GeneralVerifyOtpBSH,
) {
    suspend fun run() {
        sheet.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            block = { GeneralVerifyOtpStateCollector(sheet).run() },
        )
    }
}
