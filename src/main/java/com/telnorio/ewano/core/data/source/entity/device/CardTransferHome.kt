/*
 * A card-transfer home banner whose actionType picks how its action opens.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class CardTransferHome(
    val action: String?,
    val actionType: String?,
    val club: String? = "none",
    val imageUrl: String?,
    val title: String?
) {
    /**
     * These are exact, case-sensitive matches, so a null or unknown actionType fails all three.
     */
    fun isWebPage(): Boolean = actionType == "BROWSER"
    fun isWebView(): Boolean = actionType == "WEBVIEW"
    fun isLocalPage(): Boolean = actionType == "PAGE"
}
