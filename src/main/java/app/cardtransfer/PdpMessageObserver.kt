/*
 * Collects viewModel.messageFlow into PdpStateCollector code 2, which casts each value to String
 * and passes it to showMessage.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment
import kotlinx.coroutines.CoroutineScope

class PdpMessageObserver(
    private val fragment: CardTransferPDPFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.messageFlow.collect(PdpStateCollector(fragment, 2))
    }
}
