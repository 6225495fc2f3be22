package app.qrscanner

import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment

/**
 * Collects the barcode type state flow from the ViewModel.
 */
class ResultCollectJob(private val fragment: QrScannerFragment) {
    suspend fun collect() {
        // Suspends until the barcode state flow completes or the calling coroutine is cancelled.
        fragment.viewModel.barcodeState.collect(QrScannerStateCollector(fragment))
    }
}
