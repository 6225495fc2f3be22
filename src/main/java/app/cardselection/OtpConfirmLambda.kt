/*
 * Zero-argument callable for the OTP request sheet: case 0 shows loading on the action button,
 * launches an OTP request and logs a click, returning Unit; any other index returns the sheet
 * itself.
 */
package app.cardselection

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.bottom_sheet.GeneralRequestOtpBSH
import kotlinx.coroutines.launch

internal class OtpConfirmLambda(
    private val sheet: GeneralRequestOtpBSH,
    private val caseIndex: Int
) : () -> Any {
    override operator fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                sheet.binding!!.actionButton.setLoading(true)
                val viewModel = sheet.viewModel
                // Because the request runs in viewModelScope, it is cancelled when the view model
                // is cleared rather than tied to the click handler.
                viewModel.viewModelScope.launch(
                    block = OtpRequestLambda(sheet.flowType, viewModel, sheet.viewModel.userPhoneNumber)
                )
                (sheet.requireActivity() as MainActivity).logClick("pass_confirm", true)
                return Unit
            }
            else -> return sheet
        }
    }
}
