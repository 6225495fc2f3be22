/*
 * Routes wallet-to-wallet response states into the view model, chosen by mode: 0 for the main
 * balance, 1 for the main wallet balance id, and any other value for a transfer submission result.
 */
package app.wallet

import kotlinx.coroutines.withContext
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletVM
import kotlinx.coroutines.flow.FlowCollector

class WalletToWalletViewModelCollector(private val viewModel: WalletToWalletVM, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The wallet balance use case flows are Flow<*>; each value they emit is a ResponseState.
        val value = value as ResponseState<*>
        if (mode == 0) {
            val tag = viewModel.tag
            value.data.toString()
            // The balance is stored and emitted on the main dispatcher; null data becomes 0, so a
            // missing value sets maxTransferAmount to 0.
            withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                val amount = (value.data as Long?) ?: 0L
                viewModel.maxTransferAmount = amount
                viewModel.messageEvents.emit(amount)
            }
        } else if (mode == 1) {
            // Loading and error states are ignored here, leaving currencyText unchanged; null data
            // on Success gives an empty string.
            if (value is ResponseState.Success) {
                viewModel.currencyText = (value.data as String?) ?: ""
            }
        } else {
            viewModel.navigationEvents.emit(value)
        }
    }
}
