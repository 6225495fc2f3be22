/*
 * Passes a loaded response state unchanged into the view model's mutable payment state flow.
 */
package app.qrscanner

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragmentVM

internal suspend fun responseStateEmitter(viewModel: QrScannerFragmentVM, state: ResponseState<*>) {
    viewModel.mutablePaymentState.emit(state)
}
