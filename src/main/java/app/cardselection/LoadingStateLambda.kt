/*
 * Suspend block that emits the view model's current response state on its event flow, then sets
 * that state to Loading.
 */
package app.cardselection

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSHVm
import kotlinx.coroutines.CoroutineScope

internal class LoadingStateLambda(private val vm: CardTransferHubBSHVm) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emitting before the assignment means collectors get the previous state, not Loading.
        vm.eventFlow.emit(vm.responseState.value)
        vm.responseState.value = ResponseState.Loading
    }
}
