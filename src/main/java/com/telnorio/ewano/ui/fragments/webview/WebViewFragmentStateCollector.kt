package com.telnorio.ewano.ui.fragments.webview

import app.cardselection.StateCollector

class WebViewFragmentStateCollector(private val fragment: WebViewFragment) {
    suspend fun collectEvents() {
        // Suspends for as long as the view model's loading flow keeps emitting (kind 22 shows or hides the footer).
        fragment.viewModel.loading.collect(StateCollector(fragment, 22))
    }
}
