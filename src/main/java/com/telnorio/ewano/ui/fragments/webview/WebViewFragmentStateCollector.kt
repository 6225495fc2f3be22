package com.telnorio.ewano.ui.fragments.webview

import cardselection.QrScanCollector

class WebViewFragmentStateCollector(private val fragment: WebViewFragment) {
    suspend fun collectEvents() {
        // Suspends for as long as the view model's event flow keeps emitting.
        fragment.viewModel.eventFlow.collect(QrScanCollector(fragment, 22))
    }
}
