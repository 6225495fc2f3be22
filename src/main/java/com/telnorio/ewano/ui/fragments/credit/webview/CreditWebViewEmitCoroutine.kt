/*
 * Emits false to the main view model's loadingState from a suspending call.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

class CreditWebViewEmitCoroutine(private val fragment: CreditWebViewFragment) {
    suspend fun emit() {
        fragment.mainViewModel.loadingState.emit(false)
    }
}
