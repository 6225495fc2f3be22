package app.cardselection

import app.cardselection.StateCollector as QrScanCollector
import com.telnorio.ewano.ui.bottom_sheet.QrScannerBSHVm

internal class QrScannerBarcodeTypeCollector(
    private val viewModel: QrScannerBSHVm,
    private val barcode: String,
) {
    suspend operator fun invoke() {
        // Kind 7 makes QrScanCollector handle the barcode-type result; collection ends when the
        // flow completes.
        viewModel.qrcodeUseCase.getBarcodeType(barcode)
            .collect(QrScanCollector(viewModel, 7))
    }
}
