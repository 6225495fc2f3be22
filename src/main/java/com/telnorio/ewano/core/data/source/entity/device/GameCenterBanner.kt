/*
 * Describes a game-center banner whose actionType chooses the browser, a local page or a web view,
 * and whose club defaults to none.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class GameCenterBanner(
    val action: String?,
    val actionType: String?,
    val club: String? = "none",
    val imageUrl: String?,
    val title: String?
) {
    fun isWebPage() = actionType == "BROWSER"

    fun isLocalPage() = actionType == "PAGE"

    fun isWebView() = actionType == "WEBVIEW"
}
