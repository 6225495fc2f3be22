/*
 * Collects the hub view model's event flow into a CardTransferHubStateCollector, suspending until
 * the flow ends or the coroutine is cancelled.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSH
import kotlinx.coroutines.CoroutineScope

class CardTransferHubCollectLambda(
    private val hub: CardTransferHubBSH,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        hub.viewModel.eventFlow.collect(CardTransferHubStateCollector(hub))
    }
}
