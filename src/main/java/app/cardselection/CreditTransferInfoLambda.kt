package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.CreditTransferInfoBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.CreditTransferInfoBottomSheetVm
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

/**
 * This zero-argument function switches on [mode]: 0 calls dismiss, 1 starts the direct debit flow, and
 * any other value returns the sheet itself.
 */
class CreditTransferInfoLambda(private val sheet: CreditTransferInfoBottomSheet, private val mode: Int) : Lambda<Any>(0), Function0<Any> {
    override operator fun invoke(): Any = when (mode) {
        0 -> {
            sheet.dismiss()
            Unit
        }
        1 -> {
            // viewModelLazy.value is read twice. Both reads resolve to the same lazy instance.
            val viewModel: CreditTransferInfoBottomSheetVm = sheet.viewModelLazy.value
            val phoneNumber = sheet.viewModelLazy.value.userInfo.phoneNumber
            // The coroutine is launched in the view model's scope, so it is cancelled with the
            // view model and not with the sheet's view.
            viewModel.viewModelScope.launch(block = DirectDebitConfirmLambda(viewModel, phoneNumber, null))
            sheet.binding!!.closeBtn.isEnabled = false
            Unit
        }
        else -> sheet
    }
}
