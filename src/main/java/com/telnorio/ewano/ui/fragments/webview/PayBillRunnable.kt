/*
 * Turns a bill payment that the web page asks for into navigation to the payment screen, run as a
 * Runnable on the UI thread. Action 0 builds a web-view-services PaymentModelEntity from the
 * amount, the screen's nav args, the order id and the callback URL, then navigates. Any other
 * action writes two log entries and, only while the web view is the current destination, posts a
 * new instance with action 0 through runOnUiThread.
 */
package com.telnorio.ewano.ui.fragments.webview

import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.entity.payments.ThirdPartyPaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.webview.LogsModel

class PayBillRunnable(
    private val fragment: WebViewFragment,
    private val amount: String,
    private val orderId: String,
    private val shippingUrl: String,
    private val action: Int,

    ) : Runnable {

    override fun run() {
        when (action) {
            0 -> { // service payment
                fragment.run {
                    // amount must parse as a Long or toLong throws NumberFormatException. The
                    // callback URL is baseCallBackUrl followed directly by shippingUrl, with no
                    // separator added: a base "A/" and a shipping part "b" give "A/b".
                    val fromWebViewServices = WebViewFragmentDirections.actionToPaymentFragment(
                        PaymentModelEntity(
                            paymentType = PaymentType.webViewServices,
                            amount = amount.toLong(),
                            title = navArgs.title,
                            objectModel = ThirdPartyPaymentModelEntity(
                                orderId,
                                "${navArgs.baseCallBackUrl}${shippingUrl}",
                                navArgs.clientId ?: "",
                                navArgs.code,
                            ),
                        )
                    )
                    navigateTo(fromWebViewServices)
                }
            }

            else -> { // pay the bill, only while the web view is the current destination

                fragment.run {
                    logs.add(LogsModel(getString(2132017923), "payTheBill:"))
                    logs.add(
                        LogsModel(
                            getString(2132017923),
                            "showWalletBalanceStatus: shipping url : ${navArgs.baseCallBackUrl}"
                        )
                    )
                    // A destination with a resource id has a displayName of the form
                    // "package:id/name", so "pkg:id/webViewFragment" splits to "webViewFragment".
                    // With no current destination the !! throws.
                    val currentRoute =
                        findNavController().currentDestination?.displayName!!.split("/")[1]
                    // Both spellings count as the web view screen; on any other screen nothing is
                    // posted and the payment goes no further.
                    if (currentRoute == "webViewFragment" ||
                        currentRoute == "WebViewFragment"
                    ) {
                        requireActivity().runOnUiThread(
                            PayBillRunnable(
                                fragment = this,
                                amount = amount,
                                orderId = orderId,
                                shippingUrl = shippingUrl,
                                action = 0
                            )
                        )
                    }
                }
            }
        }
    }
}
