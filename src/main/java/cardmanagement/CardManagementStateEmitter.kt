package cardmanagement

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM
import kotlinx.coroutines.CoroutineScope

/**
 * Emits the given ResponseState to the view model's origin events flow.
 */
class CardManagementStateEmitter(
    private val viewModel: CardManagementAddUpdateFragmentVM,
    private val state: ResponseState<*>,
) {
    /**
     * The scope argument is never used; it exists only so the call matches a coroutine-launch
     * signature alongside the other lambdas.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.mutableOriginEvents.emit(state)
    }
}
