/*
 * Routes a decoded barcode by its type. Bill, wallet-balance and third-party codes are each stored
 * under their own key before navigating back. Any other type shows progress and starts a
 * background lookup in the view model scope, whose results reach mutablePaymentState through
 * barcodeTypeLoader.
 */
package app.qrscanner

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.entity.scanner.BarCodeType
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment
import app.helpers.setSavedStateValue
import kotlinx.coroutines.launch

internal suspend fun barcodeRouter(fragment: QrScannerFragment, barCode: String) {
    val viewModel = fragment.viewModel
    viewModel.scannerUseCase.checkBarcodeAndReturnType(barCode).toString()
    val type = viewModel.scannerUseCase.checkBarcodeAndReturnType(barCode)
    when (type) {
        BarCodeType.BILL -> {
            fragment.setSavedStateValue(barCode, "BILL_QR")
            fragment.navigateBack()
        }

        BarCodeType.WALLET_BALANCE -> {
            fragment.setSavedStateValue(barCode, "voucher.ewano.app")
            fragment.navigateBack()
        }

        BarCodeType.THIRD_PARTY -> {
            // Home reads a third-party code under its own key (HomeQrResultHandler kind 1).
            fragment.setSavedStateValue(barCode, "THIRD_PARTY_QR")
            fragment.navigateBack()
        }

        else -> {
            fragment.toggleProgress(true)
            val scannerViewModel = fragment.viewModel
            // The lookup uses the view model's stored qrCode, not the barCode argument.
            val qr = fragment.viewModel.qrCode
            // The launch runs on the IO dispatcher with a supervisor job, so this function returns
            // without waiting for the lookup.
            scannerViewModel.viewModelScope.launch(scannerViewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                barcodeTypeLoader(scannerViewModel, qr)
            }
        }
    }
}
