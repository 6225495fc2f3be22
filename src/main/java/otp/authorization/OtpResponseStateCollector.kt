/*
 * Reacts to OTP request states on the web-view authorization screen. In mode 0 a success closes
 * the screen by navigating back. In both modes an error makes the code input usable again, undoing
 * the lock set by the submit action, and then shows the exception. Loading states change nothing.
 */
package otp.authorization

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.authorization.AuthorizationOtpForWebViewFragment
import kotlinx.coroutines.flow.FlowCollector

class OtpResponseStateCollector(
    private val fragment: AuthorizationOtpForWebViewFragment,
    private val mode: Int,
) : FlowCollector<ResponseState<*>> {
    override suspend fun emit(value: ResponseState<*>) {
        // Mode 0 serves the events flow, and other values serve the results flow.
        when (mode) {
            0 -> {
                when (value) {
                    is ResponseState.Success -> {
                        fragment.navigateBack()
                    }

                    is ResponseState.Error -> {
                        // Making the input focusable and clickable again reverses the lock set
                        // when the code was sent, so the user can correct the code and resubmit
                        // it.
                        with(fragment.binding.amountInput) {
                            isFocusableInTouchMode = true
                            requestFocus()
                            isFocusable = true
                            isClickable = true
                        }
                        fragment.showLocalException(value.localException!!)
                    }

                    is ResponseState.Loading -> {
                    }
                }
            }

            // Other modes only react to errors, passing the exception on as it is
            else -> {
                if (value is ResponseState.Error) {
                    with(fragment.binding.amountInput) {
                        isFocusableInTouchMode = true
                        requestFocus()
                        isFocusable = true
                        isClickable = true
                    }
                    fragment.showLocalException(value.localException)
                }
            }
        }
    }

}
