/*
 * Handles an OTP submit. Mode 0 locks the code input, shows loading on the button and sends the
 * entered text to the view model, while other modes return the fragment.
 */
package otp.authorization

import com.telnorio.ewano.ui.authorization.AuthorizationOtpForWebViewFragment

class OtpSubmitAction(
    private val fragment: AuthorizationOtpForWebViewFragment,
    private val mode: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                with(fragment) {
                    // The input stays locked until an error state reaches
                    // OtpResponseStateCollector.
                    binding.amountInput.isFocusable = false
                    binding.amountInput.isClickable = false
                    binding.submitButton.setLoading(true)
                    viewModel.sendOtp(binding.amountInput.text.toString())
                }
                Unit
            }

            // Other modes hand back the fragment itself
            else -> fragment
        }
    }
}
