/*
 * Reacts to a ResponseState for the OTP fragment in mode 0. A success shows a fixed message with
 * the OTP success image, and an error unlocks the code field and shows the error, while Loading
 * and any other state do nothing.
 */
package app.session

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragment

class OtpResponseStateHandler(
    val fragment: AuthenticationOtpFragment,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The cast fails for any value that is not a ResponseState.
                val state = value as ResponseState<*>
                state.apply {
                    when (this) {
                        is ResponseState.Success<*> -> {
                            // This is the fixed message text shown next to the success image.
                            val message = "\u0645\u0648\u0641\u0642 \u0628\u0648\u062f! \u062e\u0648\u0634 \u0628\u0647 \u062d\u0627\u0644\u062a"
                            fragment.showMessageWithIcon(
                                R.drawable.image_otp_success,
                                message
                            )
                        }
                        is ResponseState.Error<*> -> {
                            // Unlocks the field that OtpFragmentAction mode 0 locked, so the user
                            // can type another code.
                            fragment.binding.amountInput.isFocusableInTouchMode = true
                            fragment.binding.amountInput.requestFocus()
                            fragment.binding.amountInput.isFocusable = true
                            fragment.binding.amountInput.isClickable = true
                            fragment.showLocalException(localException)
                        }
                        is ResponseState.Loading -> {
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                value as Void?
                fragment.className
            }
        }
    }
}
