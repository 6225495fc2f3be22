/*
 * Feeds every OTP request state from the sheet's view model into the kind-0
 * GeneralRequestOtpCollector, suspending until the flow ends or is cancelled.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.GeneralRequestOtpBSH
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class GeneralRequestOtpStateCollector(
    private val viewModel: GeneralRequestOtpBSH,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutine: CoroutineScope) {
        viewModel.viewModel.requestOtpState.collect(GeneralRequestOtpCollector(viewModel, 0))
    }
}
