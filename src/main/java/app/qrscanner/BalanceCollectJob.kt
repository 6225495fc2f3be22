package app.qrscanner

import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment

/**
 * Collects the balance flow from the ViewModel and updates the fragment's balance text view.
 */
class BalanceCollectJob(private val fragment: QrScannerFragment) {
    suspend fun collect() {
        // Suspends for as long as the balance flow emits; it returns only if that flow completes.
        fragment.viewModel.balance.collect(BalanceCollector(fragment))
    }
}
