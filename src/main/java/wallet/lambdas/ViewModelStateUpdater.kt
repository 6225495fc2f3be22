/*
 * Pushes the given PagingData into the view model's selectedItem flow and returns once emit
 * completes.
 */
package wallet.lambdas

import androidx.paging.PagingData
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragmentVM
import kotlinx.coroutines.CoroutineScope

// Function to update ViewModel state
suspend fun CoroutineScope.viewModelStateUpdater(
    viewModel: WalletTransactionsFragmentVM,
    state: PagingData<Any>,
) {
    viewModel.selectedItem.emit(state)
}
