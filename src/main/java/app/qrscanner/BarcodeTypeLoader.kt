/*
 * Queries the barcode type and feeds each emitted state to the payment state through collector
 * mode 0.
 */
package app.qrscanner

import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragmentVM

internal suspend fun barcodeTypeLoader(viewModel:QrScannerFragmentVM,barCode:String) {

    viewModel.qrcodeUseCase.getBarcodeType(barCode).collect(BarcodeTypeCollector(viewModel,0))

}
