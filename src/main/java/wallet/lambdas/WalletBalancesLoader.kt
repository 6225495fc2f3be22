/*
 * Relays each repository balance for walletType into viewModel.balances, which eventCollector
 * consumes, and returns only when the repository flow completes.
 */
package wallet.lambdas

import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragmentVM
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.walletBalancesLoader(
    viewModel: WalletTransactionsFragmentVM,
    walletType: String,
) {
    viewModel.balanceRepository.getWalletTransactionBalances(walletType).collect {
        viewModel.balances.emit(it)
    }
}
