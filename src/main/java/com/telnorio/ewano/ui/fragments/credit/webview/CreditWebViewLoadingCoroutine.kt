/*
 * Emits false to the main view model's loadingState when suspended.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

class CreditWebViewLoadingCoroutine(private val fragment: CreditWebViewFragment) {
    suspend fun load() {
        fragment.mainViewModel.loadingState.emit(false)
    }
}
