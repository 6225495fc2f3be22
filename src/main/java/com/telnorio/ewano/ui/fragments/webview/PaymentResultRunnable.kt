package com.telnorio.ewano.ui.fragments.webview

import app.text.spans.AppBarTouchHandler

class PaymentResultRunnable(
    private val fragment: WebViewFragment?,
    private val result: Boolean,
    private val handler: AppBarTouchHandler? = null,
) : Runnable {

    /** Kind 1: the app bar handler's delayed step; it keeps the handler enabled while the bar is hidden. */
    constructor(result: Boolean, kind: Int, handler: AppBarTouchHandler) : this(null, result, handler)

    override fun run() {
        handler?.let { it.enabled = result; return }
        val fragment = fragment ?: return
        fragment.binding.webView.loadUrl("javascript:payBillByEwanoResult($result)")
        if (result) fragment.balanceChanged = true
    }
}
