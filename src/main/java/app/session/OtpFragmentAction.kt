/*
 * Runs one of three actions for the OTP fragment, chosen by mode: 0 submits the typed code, 1
 * returns the fragment's arguments Bundle, and any other mode returns the fragment itself.
 */
package app.session

import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragment

class OtpFragmentAction(
    val fragment: AuthenticationOtpFragment,
    val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // Locks the input while the entered code is being sent
                fragment.binding.apply {
                    amountInput.isFocusable = false
                    amountInput.isClickable = false
                    submitButton.setLoading(true)
                    val otp = amountInput.text.toString()
                    fragment.viewModel.sendOtp(otp)
                }
            }
            1 -> {
                // Throws when the fragment has no arguments, so this mode either returns a Bundle
                // or fails and never returns null.
                return fragment.arguments ?: throw IllegalStateException(
                    "Fragment $fragment has null arguments"
                )
            }
            else -> return fragment
        }
        return Unit
    }
}
