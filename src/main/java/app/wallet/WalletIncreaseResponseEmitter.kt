/*
 * Re-emits a string response on the view model's amount channel, either as a Success with the same
 * data or as an Error carrying the state's exception, or a new LocalException when the state has
 * none.
 */
package app.wallet

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM
import com.google.gson.Gson

internal class WalletIncreaseResponseEmitter(private val state: ResponseState<String>, private val viewModel: WalletIncreaseFragmentVM) {
    suspend fun run() {
        if (state is ResponseState.Success)
            viewModel.amountChannel.emit(ResponseState.Success(state.data as String))
        else
            viewModel.amountChannel.emit(
                ResponseState.Error(
                    state.localException ?: LocalException(), state.data as String
                )
            )
        Gson().toJson(state)
    }
}
