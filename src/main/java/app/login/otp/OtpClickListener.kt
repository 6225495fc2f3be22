/*
 * Handles clicks on the OTP screen by mode: 0 and 1 go back, 2 restarts the countdown, and any
 * other mode resends the code.
 */
package app.login.otp

import android.view.View
import app.helpers.normalizeMobileNumber
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment

internal class OtpClickListener(
    val fragment: LoginOtpFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.navigateBack()
            }

            1 -> {
                fragment.navigateBack()
            }

            2 -> {
                fragment.startCountdown()
            }

            else -> {
                // Listening for the SMS starts again before resendOtp, and the mobile number is
                // normalized first.
                fragment.startSmsRetriever()
                fragment.startCountdown()
                val viewModel = fragment.viewModel
                val mobileNumber =
                    fragment.args.mobileNumber.normalizeMobileNumber()
                viewModel.resendOtp(mobileNumber)
            }

        }
    }
}
