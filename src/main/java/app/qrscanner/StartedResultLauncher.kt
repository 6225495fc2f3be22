package app.qrscanner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment

/**
 * Repeats on the STARTED lifecycle to collect the result collect job.
 */
class StartedResultLauncher(private val fragment: QrScannerFragment) {
    suspend fun launch() {
        // Collection is cancelled on falling below STARTED and restarted on returning, so states
        // are not handled while stopped.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ResultCollectJob(fragment).collect()
        }
    }
}
