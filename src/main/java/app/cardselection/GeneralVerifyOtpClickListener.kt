/*
 * Click handler for the OTP sheet whose behaviour is set by the action code. Action 0 only
 * restarts the resend timer. Any other value also asks for SMS consent and sends a new OTP request
 * from the view model's scope, so the request is not tied to the view.
 */
package app.cardselection

import android.view.View
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.data.enums.FlowType
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import kotlinx.coroutines.launch

internal class GeneralVerifyOtpClickListener(
    private val sheet: GeneralVerifyOtpBSH,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (action) {
            0 -> {
                sheet.startResendTimer()
            }
            else -> {
                sheet.requestSmsConsent()
                sheet.startResendTimer()
                // The PLATE flow fetches through LoginOtpFetcher and every other flow goes through
                // LoginOtpRequester. Both use the view model's pendingInput as read at click time.
                if (sheet.flowType == FlowType.PLATE) {
                    val vm = sheet.viewModel
                    val mobileNumber = sheet.viewModel.pendingInput
                    vm.viewModelScope.launch {
                        LoginOtpFetcher(vm, mobileNumber).fetch()
                    }
                } else {
                    sheet.flowType.name
                    val vm = sheet.viewModel
                    val mobileNumber = sheet.viewModel.pendingInput
                    vm.viewModelScope.launch {
                        LoginOtpRequester(vm, mobileNumber).request()
                    }
                }
            }
        }
    }
}
