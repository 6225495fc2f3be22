/*
 * Turns values emitted by the OTP screen's flows into UI changes, with the mode set by the
 * collector that creates it: 0 for otpInput, 1 for events and 2 for results. The error modes
 * unlock the code field that OtpFragmentAction locks while a code is sent, then show the error.
 */
package app.session

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragment
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 fills the OTP input; the other modes re-enable the input and report errors
class OtpFlowCollector(
    val fragment: AuthenticationOtpFragment,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Empty strings are skipped, so an SMS with no matching code leaves whatever the
                // user typed.
                val args = value as String
                if (args.isNotEmpty()) {
                    fragment.binding.amountInput.setText(args)
                }
            }
            1 -> {
                val state = value as ResponseState<*>
                // Only Error states act here; Success, Loading and any other state pass without a
                // change.
                if (state !is ResponseState.Success<*>) {
                    if (state is ResponseState.Error<*>) {
                        fragment.binding.amountInput.isFocusableInTouchMode = true
                        fragment.binding.amountInput.requestFocus()
                        fragment.binding.amountInput.isFocusable = true
                        fragment.binding.amountInput.isClickable = true
                        fragment.showLocalException(state.localException!!)
                    }
                }
            }
            else -> {
                val state = value as ResponseState<*>
                if (state !is ResponseState.Success<*> && state !is ResponseState.Loading && state is ResponseState.Error<*>) {
                    // Restoring focus and touch lets the user edit the code again after a failed
                    // send.
                    fragment.binding.amountInput.isFocusableInTouchMode = true
                    fragment.binding.amountInput.requestFocus()
                    fragment.binding.amountInput.isFocusable = true
                    fragment.binding.amountInput.isClickable = true
                    fragment.showLocalException(state.localException)
                }
            }
        }
    }
}
