/*
 * Describes a fan-home banner whose actionType decides how its action opens.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class FanHome(
    val action: String?,
    val actionType: String?,
    val club: String? = "none",
    val imageUrl: String?,
    val title: String?
) {
    /**
     * The match is exact and case-sensitive, so a null or unknown type makes all three checks
     * false.
     */
    fun isWebPage() = actionType == "BROWSER"

    fun isLocalPage() = actionType == "PAGE"

    fun isWebView() = actionType == "WEBVIEW"
}
