/*
 * Wallet home entry; actionType selects how its action is opened.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class WalletHome(
    val action: String?,
    val actionType: String?,
    val club: String? = "none",
    val imageUrl: String?,
    val title: String?,
) {

    /**
     * A null or unmatched actionType makes all three flags false.
     */
    val isWebPage get(): Boolean = actionType == "BROWSER"
    val isWebView get(): Boolean = actionType == "WEBVIEW"
    val isLocalPage get(): Boolean = actionType == "PAGE"
}
