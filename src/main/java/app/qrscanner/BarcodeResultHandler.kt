/*
 * Handles a decoded barcode for the scanner screen. The scanner use case classifies it, and a bill
 * code is passed to setSavedStateValue under the BILL_QR key before navigating back. Any other
 * type is rejected with a message while the scanner restarts.
 */
package app.qrscanner

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.scanner.BarCodeType
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment
import app.helpers.setSavedStateValue

internal suspend fun barcodeResultHandler(fragment: QrScannerFragment, barCode: String) {
    val viewModel = fragment.viewModel
    viewModel.scannerUseCase.checkBarcodeAndReturnType(barCode).toString()
    val type = viewModel.scannerUseCase.checkBarcodeAndReturnType(barCode)
    when (type) {

        BarCodeType.BILL -> {


            fragment.setSavedStateValue(barCode, "BILL_QR")
            fragment.navigateBack()
        }
        else -> {

            fragment.showMessage(fragment.getString(R.string.invalidDestinationService))
            // Restart the scanner so another code can be read
            fragment.scanner?.stop()
            // scanner is nullable; with no scanner, all three calls are skipped.
            fragment.scanner?.reset()
            fragment.scanner?.start()
        }
    }


}
