/*
 * Waits on the OTP fragment's view lifecycle and runs the invoice navigation each time that view
 * reaches STARTED.
 */
package app.creditTransfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment

class OtpTransferStartCoroutine(
    private val fragment: OtpCreditTransferFragment,
    private val state: ResponseState<*>
) {
    suspend operator fun invoke() {
        with(fragment) {
            // repeatOnLifecycle suspends until the view lifecycle is destroyed and restarts the
            // block on every return to STARTED. Navigation can therefore run again after the view
            // stops and starts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                OtpTransferInvoiceCoroutine(fragment, state).invoke()
            }
        }
    }
}
