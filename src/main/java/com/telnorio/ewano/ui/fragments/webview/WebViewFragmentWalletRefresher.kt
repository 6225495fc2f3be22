/*
 * Asks the view model's wallet balance use case to update the balance.
 */
package com.telnorio.ewano.ui.fragments.webview

class WebViewFragmentWalletRefresher(private val viewModel: WebViewFragmentViewModel) {
    suspend fun refresh() {
        viewModel.walletBalanceInMemoryOrLocalOrRemoteUseCase.updateWalletBalance()
    }
}
