package com.telnorio.ewano.ui.fragments.webview

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity

/** Navigation actions into and out of the web view screen, in Safe Args form. */
class WebViewFragmentDirections private constructor() {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /** [code] names the screen (WebViewFragmentArgs requires it); the banner's pages pass none. */
        fun toWebViewDestination(timeout: Long, title: String, url: String, code: String = ""): NavDirections =
            Action(R.id.to_webViewDestination, bundleOf("timerValue" to timeout, "title" to title, "url" to url, "code" to code))

        fun actionToPaymentFragment(paymentModel: PaymentModelEntity): NavDirections =
            Action(R.id.action_to_paymentFragment, bundleOf("paymentModel" to paymentModel))
    }
}
