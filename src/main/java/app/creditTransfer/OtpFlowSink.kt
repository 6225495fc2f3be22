/*
 * Applies values from the OTP fragment's flows to its etOtpNumber field, with behavior chosen by
 * kind. Kind 0 writes in a received code. Kind 1 and every other kind read a ResponseState: on
 * Error they make the field focusable and clickable, focus it, and show the state's
 * localException. OtpMessageJob, OtpStateJob and OtpErrorJob each create one instance, using kinds
 * 0, 1 and 2.
 */
package app.creditTransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment
import kotlinx.coroutines.flow.FlowCollector

class OtpFlowSink(
    private val fragment: OtpCreditTransferFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast fails for a null or non-String value; an empty string is skipped, so
                // the field keeps its current text.
                val text = value as String
                if (text.length > 0) {
                    fragment.binding.etOtpNumber.setText(text)
                }
            }

            1 -> {
                val state = value as ResponseState<*>
                if (state is ResponseState.Success<*>) {
                } else {
                    if (state is ResponseState.Error<*>) {
                        fragment.binding.etOtpNumber.isFocusableInTouchMode = true
                        fragment.binding.etOtpNumber.requestFocus()
                        fragment.binding.etOtpNumber.isFocusable = true
                        fragment.binding.etOtpNumber.isClickable = true
                        // The !! makes an Error without a localException throw here, while the
                        // kind-2 branch passes it through unchecked.
                        fragment.showLocalException(state.localException!!)
                    } else {
                        if (state is ResponseState.Loading) {
                        }
                    }
                }
            }

            else -> {
                // Success and Loading both return early and leave the field untouched.
                val state = value as ResponseState<*>
                if (state is ResponseState.Success<*>) {
                    return
                }
                if (state is ResponseState.Loading) {
                    return
                }
                if (state is ResponseState.Error<*>) {
                    fragment.binding.etOtpNumber.isFocusableInTouchMode = true
                    fragment.binding.etOtpNumber.requestFocus()
                    fragment.binding.etOtpNumber.isFocusable = true
                    fragment.binding.etOtpNumber.isClickable = true
                    fragment.showLocalException(state.localException)
                }
            }
        }
    }
}
