package app.cardselection

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.bottom_sheet.QrScannerBSHVm

internal class QrScannerBarcodeTypeCollector(
    private val viewModel: QrScannerBSHVm,
    private val barcode: String,
) {
    suspend operator fun invoke() {
        // Kind 7 makes StateCollector handle the barcode-type result; collection ends when the
        // flow completes.
        viewModel.qrcodeUseCase.getBarcodeType(barcode)
            .collect(StateCollector(viewModel, 7))
    }
}

/** Looks up [barcode]'s type for the serial sheet (QrScannerLambda 0). */
internal suspend fun qrScannerBarcodeTypeCollector(viewModel: QrScannerBSHVm, barcode: String) =
    QrScannerBarcodeTypeCollector(viewModel, barcode)()
