package app.invoice

import com.telnorio.ewano.ui.fragments.invoice.InvoiceViewModel

private suspend fun InvoiceViewModel.walletBalanceUpdater() {
    // Suspends until the wallet balance update completes.
    walletBalanceUseCase.updateWalletBalance()
}
