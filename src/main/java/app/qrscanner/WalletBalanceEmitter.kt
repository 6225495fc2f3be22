/*
 * Publishes a wallet balance event: the state's data as a Long, or 0 when data is null; non-Long
 * data throws ClassCastException.
 */
package app.qrscanner

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragmentVM

internal suspend fun walletBalanceEmitter(viewModel: QrScannerFragmentVM, state: ResponseState<*>) {
    viewModel.mutableEvents.emit(state.data as Long? ?: 0L)

}
