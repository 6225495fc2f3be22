/*
 * Dispatches callback results for the card-transfer confirmation fragment on a kind code that is
 * fixed at construction. Kinds 0 and 1 fill the expiry-date field, kind 2 resets the OTP timer
 * button on a true result, and kind 3 resets the confirm button's loading state. Each branch casts
 * value to the type it expects, so a mismatched kind and value throws ClassCastException.
 */
package app.cardtransfer

import app.helpers.setAdjustResize
import app.ui.callbacks.ButtonMode
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

class PdpFragmentCallback(private val fragment: CardTransferPDPFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val host = fragment
        when (kind) {
            0 -> {
                val time = value as String
                // Empty strings are ignored, which leaves the field, the focus and the soft-input
                // mode untouched.
                if (time.isNotEmpty()) {
                    host.binding.expireDateField.setText(time)
                    host.binding.expireDateField.textInput.requestFocus()
                    host.requireActivity().setAdjustResize()
                }
            }
            1 -> {
                val hour = value as String
                if (hour.isNotEmpty()) {
                    host.binding.expireDateField.setText(hour.substring(0, hour.length))
                }
            }
            2 -> {
                val data = value as Boolean
                if (data) {
                    host.viewModel.otpRequested = false
                    host.binding.otpTimerButton.setButtonStyle(ButtonMode.Normal)
                    // Restarts the timer from the repository's transfer OTP time, narrowed to Int,
                    // and then clears the cached OTP for the source card.
                    host.binding.otpTimerButton.setLbTimerValue(host.viewModel.otpRepository.getTransferOtpTime(true).toInt())
                    host.viewModel.clearOtpCacheScopeIO(host.viewModel.args().sourceCardNumber)
                }
            }
            3 -> {
                value as Boolean
                BaseFragment.resetLoadingButton(host.binding.confirmBtn)
            }
            else -> {
                val data = value as Void?
                val tag = host.logTag
            }
        }
    }
}
