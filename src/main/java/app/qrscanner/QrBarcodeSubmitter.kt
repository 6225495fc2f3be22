/*
 * Passes the request, barcode and items to the view model's QR use case and re-emits each
 * resulting state into the view model's QR result stream. submit suspends until the use-case flow
 * finishes collecting.
 */
package app.qrscanner

import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRequest
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragmentVM

import java.util.ArrayList

class QrBarcodeSubmitter(
    private val viewModel: QrScannerFragmentVM,
    private val request: SubmitQrRequest,
    private val barcode: String,
    private val items: ArrayList<String>
) {
    suspend fun submit() {
        viewModel.qrcodeUseCase.scanBarcode(request, barcode, items).collect {
            viewModel.mutableQrResultState.emit(it)
        }
    }
}
