package app.qrscanner

import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment

/**
 * Collects the QR submit state flow from the ViewModel.
 */
class ConfirmCollectJob(private val fragment: QrScannerFragment) {
    suspend fun collect() {
        // Suspends until the payment state flow completes or the calling coroutine is cancelled.
        fragment.viewModel.paymentState.collect(PaymentStateCollector(fragment))
    }
}
