/*
 * Emits the response state on the view model's finish event channel, then adds the current top-up
 * history through the profile top-up use case. The history is read and added only after emit
 * returns.
 */
package app.topup

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.topup.TopUpFragmentVM
import kotlinx.coroutines.CoroutineScope

class TopUpHistorySaver(
    private val state: ResponseState<*>,
    private val viewModel: TopUpFragmentVM,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.finishEventChannel.emit(state)
        val value = viewModel.topUpHistoryState.value
        viewModel.profileTopUpUseCase.addTopUpHistory(value)
    }
}
