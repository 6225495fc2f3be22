/*
 * Collects viewModel.combinedState into PdpStateCollector code 1, which casts each value to
 * Boolean and enables or disables the confirm button.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment
import kotlinx.coroutines.CoroutineScope

class PdpEnableObserver(
    private val fragment: CardTransferPDPFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.combinedState.collect(PdpStateCollector(fragment, 1))
    }
}
