/*
 * Suspends while collecting the fragment's view model state flow into a StateCollector.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

import app.cardselection.StateCollector

suspend fun CreditWebViewFlowCollector(fragment: CreditWebViewFragment){
    fragment.viewModel.stateFlow.collect(StateCollector(fragment, 21))
}
