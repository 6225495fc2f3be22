package app.qrscanner

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragmentVM

/**
 * A QR payment's confirmation state goes to the payment stream the scanner screen collects.
 */
internal suspend fun confirmQrResultEmitter(viewModel: QrScannerFragmentVM, state: ResponseState<*>) {
    viewModel.mutableQrResultState.emit(state)
}
