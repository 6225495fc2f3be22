package app.qrscanner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment

/**
 * Repeats on the STARTED lifecycle to collect the confirm collect job.
 */
class StartedConfirmLauncher(private val fragment: QrScannerFragment) {
    suspend fun launch() {
        // Cancels collection below STARTED and starts a new collector each time the view returns
        // to STARTED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ConfirmCollectJob(fragment).collect()
        }
    }
}
