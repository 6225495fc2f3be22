/*
 * Action for a QR scanner sheet. Kind 0 shows loading on the confirm button and launches
 * barcode-type handling in viewModelScope, returning Unit; other kinds return the sheet.
 */
package app.cardselection

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.bottom_sheet.QrScannerBSH
import com.telnorio.ewano.util.view.LoadingButton
import kotlinx.coroutines.launch

class QrScannerLambda(
    private val kind: Int,
    private val sheet: QrScannerBSH
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (sheet.binding.confirmButton as LoadingButton).setLoading(isLoading = true)
                val vm = sheet.viewModel
                // Read before the launch, so the coroutine uses the serial number present when the
                // action was invoked.
                val qr = sheet.viewModel.serialNumber
                vm.viewModelScope.launch {
                    qrScannerBarcodeTypeCollector(vm, qr)
                }
                Unit
            }
            else -> sheet
        }
    }
}
