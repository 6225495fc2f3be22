/*
 * Suspends until the view model's wallet balance use case finishes updating the balance.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

suspend fun WalletBalanceRefreshCollector(viewModel: CreditWebViewVM) {
    viewModel.walletBalanceUseCase.updateWalletBalance()
}
