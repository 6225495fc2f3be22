/*
 * Fetches the main wallet balance through the view model's use case and forwards each emitted
 * state into the shared balance stream.
 */
package app.qrscanner

import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragmentVM

class WalletBalanceLoader(private val viewModel: QrScannerFragmentVM) {
    suspend fun load() {
        viewModel.walletBalanceRemoteLocalOrInMemoryUseCase.getWalletMainBalance().collect {
            viewModel.mutableBalanceState.emit(it)
        }
    }
}
