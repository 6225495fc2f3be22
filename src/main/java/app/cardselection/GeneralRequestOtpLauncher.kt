/*
 * Starts collecting the OTP request state whenever the sheet's view is at least STARTED.
 */
package app.cardselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.bottom_sheet.GeneralRequestOtpBSH
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class GeneralRequestOtpLauncher(
    private val viewModel: GeneralRequestOtpBSH,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutine: CoroutineScope) {
        // Suspends until the view lifecycle is destroyed, restarting the collector on each return
        // to STARTED and cancelling it below that.
        viewModel.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, GeneralRequestOtpStateCollector(viewModel, null))
    }
}
