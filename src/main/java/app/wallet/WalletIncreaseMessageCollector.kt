/*
 * Copies each Success, Error or Loading state from a flow into the view model's messageState; any
 * other ResponseState is dropped.
 */
package app.wallet

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards success, error and loading states to the view model's message state.
 */
internal class WalletIncreaseMessageCollector(
    private val viewModel: WalletIncreaseFragmentVM
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a ResponseState throws on this cast.
        val state = value as ResponseState<*>
        if (state is ResponseState.Success) {
            viewModel.messageState.value = state
        } else if (state is ResponseState.Error) {
            viewModel.messageState.value = state
        } else if (state == ResponseState.Loading) {
            viewModel.messageState.value = state
        }
    }
}
