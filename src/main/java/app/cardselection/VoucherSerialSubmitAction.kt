/*
 * Submit action for the voucher serial sheet. Mode 0 turns on loading and applies the view model's
 * serial to the gift card named by the sheet's id argument; any other mode returns the sheet.
 */
package app.cardselection

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.remote.apiModel.voucher.ApplyGiftCardReq
import com.telnorio.ewano.ui.bottom_sheet.EnterVoucherSerialBottomSheet
import kotlinx.coroutines.launch

class VoucherSerialSubmitAction(
    private val sheet: EnterVoucherSerialBottomSheet,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                sheet.binding.button.setLoading(true)
                val vm = sheet.viewModel
                // A missing id argument becomes an empty string rather than failing.
                val id = sheet.requireArguments().getString("id", "")
                val serial = vm.physicalSerialCode
                vm.viewModelScope.launch {
                    vm.repository.applyGiftSerial(id, ApplyGiftCardReq(serial)).collect(StateCollector(vm, 0))
                }
                return Unit
            }
            else -> return sheet
        }
    }
}
