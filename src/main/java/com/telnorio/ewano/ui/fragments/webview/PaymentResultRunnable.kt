package com.telnorio.ewano.ui.fragments.webview

class PaymentResultRunnable(
    private val fragment: WebViewFragment,
    private val result: Boolean,
) : Runnable {

    override fun run() {
        fragment.binding.webView.loadUrl("javascript:payBillByEwanoResult($result)")
        if (result) fragment.balanceChanged = true
    }
}
