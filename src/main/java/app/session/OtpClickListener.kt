/*
 * Handles clicks on the OTP screen: mode 0 navigates back, and any other mode restarts the resend
 * flow by disabling resend, replacing the countdown timer and requesting a new code.
 */
package app.session

import android.view.View
import app.creditTransfer.OtpCountDownTimer
import app.helpers.normalizeMobileNumber
import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragment

class OtpClickListener(
    val fragment: AuthenticationOtpFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.navigateBack()
            }
            else -> {
                fragment.viewModel.canResend.value = false
                // The old timer is cancelled before a new one is stored, so only one countdown
                // runs for the fragment.
                fragment.otpTimer?.cancel()
                fragment.otpTimer = OtpCountDownTimer(
                    4,
                    fragment
                ).also { it.start() }
                fragment.viewModel.requestOtp(fragment.args.phoneNumber.normalizeMobileNumber())
            }
        }
    }
}
