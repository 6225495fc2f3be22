/*
 * Forwards upstream response states into the view model's state streams, picking the target by
 * kind: 0 goes to mutableCardsState, 1 to the origin-cards state flow, and any other value to the
 * origin-cards load flow.
 */
package app.ui.cardorigins

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragmentVM
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class OriginsViewModelCollector(
    private val vm: CardManagementOriginsFragmentVM,
    private val kind: Int,
) : FlowCollector<ResponseState<*>> {
    override suspend fun emit(state: ResponseState<*>) {
        // Re-emit the state on the main dispatcher
        when (kind) {
            // emit suspends until the main-dispatcher block finishes, so the upstream flow waits
            // for each hand-off.
            0 -> withContext(vm.coroutineDispatchers.mainDispatchers()) { vm.mutableCardsState.emit(state) }
            1 -> withContext(vm.coroutineDispatchers.mainDispatchers()) { vm.emitOriginCardsStateFlow(state) }
            else -> withContext(vm.coroutineDispatchers.mainDispatchers()) { vm.emitOriginCardsLoadFlow(state) }
        }

        state.toString()
    }
}
