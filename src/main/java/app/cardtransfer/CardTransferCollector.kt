package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the card transfer screen's hub responses: mode 2 is the transfer card list (applied
 * without loading feedback, like a silent reload), mode 3 the source card verification, whose
 * states go to the screen's dialog events.
 */
class CardTransferCollector(
    private val vm: CardTransferFragmentVM,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<*>
        when (mode) {
            2 -> CardTransferStateLambda(state, vm, false)()
            else -> {
                @Suppress("UNCHECKED_CAST")
                vm.dialogEvents.emit(state as ResponseState<Any?>)
            }
        }
    }
}
