package app.creditTransfer

import android.view.View
import androidx.lifecycle.viewModelScope
import app.helpers.normalizeMobileNumber
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment
import kotlinx.coroutines.launch

/**
 * Handles the two tap actions on the OTP fragment.
 *
 *  * Back — navigates back from the fragment.
 *  * Resend — clears the loading flag, restarts the [OtpCountDownTimer]
 *             and requests a new OTP for the phone number from the nav args.
 */
class OtpClickListener(
    private val fragment: OtpCreditTransferFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Mode 0 is back, and any other value is treated as resend.
        when (mode) {
            0 -> this.onBackClick()
            else -> {
                val viewModel = fragment.viewModel

                // Clear the loading flag.
                viewModel.mutableLoading.value = false

                // Replace the existing timer with a freshly started one.
                fragment.resendTimer?.cancel()
                // The old timer is cancelled first so two countdowns never run at once.
                fragment.resendTimer = OtpCountDownTimer(0, fragment).also { it.start() }

                // Request the OTP using the phone number received in nav args.
                val phone = fragment.argsDelegate.value.phoneNumber.normalizeMobileNumber()
                // Runs on the IO dispatcher with a supervisor job, so a failed request does not
                // cancel other work in the view model scope.
                viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                    viewModel.requestTransferOtp(phone)
                }
            }
        }
    }

    private fun onBackClick() {
        fragment.navigateBack()
    }
}
