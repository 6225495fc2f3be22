/*
 * A closed set of deep-link outcomes: a native destination, a web URL, or None. A when over it
 * needs no else branch.
 */
package com.telnorio.ewano.core.domain.credit.close

sealed class CreditDeepLinkStep {
    data class NativeDeepLink(val type: String, val destination: String) : CreditDeepLinkStep()
    data class WebViewDeepLink(val type: String, val deepLinkUrl: String) : CreditDeepLinkStep()
    data object None : CreditDeepLinkStep()
}
