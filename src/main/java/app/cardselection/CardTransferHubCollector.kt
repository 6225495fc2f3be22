/*
 * Ties the card-transfer sheet's collection work to its view lifecycle.
 */
package app.cardselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSH
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CardTransferHubCollector(
    private val viewModel: CardTransferHubBSH,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutine: CoroutineScope) {
        // Each time the view reaches STARTED a fresh CardTransferHubCollectLambda runs; it is
        // cancelled when the view drops below STARTED, and this call suspends until the lifecycle
        // is destroyed.
        viewModel.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { CardTransferHubCollectLambda(viewModel)(this) }
    }
}
