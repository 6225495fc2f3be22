/*
 * Runs OtpInvoiceCoroutine for a fixed state whenever the fragment's lifecycle is at least
 * STARTED.
 */
package app.creditTransfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment

class OtpStateCollector(
    private val fragment: OtpCreditTransferFragment,
    private val state: ResponseState<*>,
) {
    suspend operator fun invoke() {
        // repeatOnLifecycle starts the block on each move to STARTED and cancels it below that,
        // suspending until the lifecycle is destroyed.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            OtpInvoiceCoroutine(fragment, state).invoke()
        }
    }
}
