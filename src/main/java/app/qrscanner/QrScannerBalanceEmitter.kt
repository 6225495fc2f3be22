/*
 * Pushes one response state it was already given into the scanner view model's balance stream, the
 * same stream WalletBalanceLoader feeds.
 */
package app.qrscanner

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragmentVM

class QrScannerBalanceEmitter(
    private val viewModel: QrScannerFragmentVM,
    private val responseState: ResponseState<*>
) {
    suspend fun emit() {
        viewModel.mutableBalanceState.emit(
            responseState
        )
    }
}
