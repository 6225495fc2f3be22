/*
 * Asks the wallet balance use case to refresh the balance, suspending until it returns.
 */
package app.invoice

import com.telnorio.ewano.ui.fragments.invoice.InvoiceViewModel

internal suspend fun InvoiceViewModel.walletBalanceUpdater() {
    walletBalanceInMemoryOrLocalOrRemoteUseCase.updateWalletBalance()
}
