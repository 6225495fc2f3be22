/*
 * Sets the view model's displayed amount from a balance response and then re-emits the response on
 * firstFlow. On success, the first balance flagged main supplies the text; on error, the display
 * falls back to "0"; any other state leaves it unchanged.
 */
package app.wallet

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM
import kotlinx.coroutines.CoroutineScope

class WalletBalanceUpdater(
    private val responseState: ResponseState<*>,
    private val viewModel: WalletIncreaseFragmentVM
) {
    // Takes the main wallet's balance for display, then forwards the response state
    suspend fun invoke(scope: CoroutineScope) {
        when (responseState) {
            is ResponseState.Success<*> -> {
                (responseState.data as WalletBalanceEntity?)?.run {
                    // If the data is null or no balance is main, amountDisplay keeps its previous
                    // value.
                    val balance = balances.filter { it.main }.firstOrNull()
                    if (balance != null) viewModel.amountDisplay = balance.value.toString()
                }
            }
            is ResponseState.Error<*> -> viewModel.amountDisplay = "0"
            else -> {}
        }
        // The emit comes after the update, so a collector reacting to it can already read the new
        // amountDisplay.
        viewModel.firstFlow.emit(responseState)
    }

}
