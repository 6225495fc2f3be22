/*
 * Describes a banner with an optional action, image and title.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class ExtraBanners(
    val action: String?,
    val actionType: String?,
    val imageUrl: String?,
    val title: String? = "",
) {
    /**
     * These checks compare actionType exactly and case-sensitively, so null or any other value
     * matches none of them.
     */
    fun isLocalPage(): Boolean =
        actionType == "PAGE"

    fun isWebPage(): Boolean =
        actionType == "BROWSER"

    fun isWebView():Boolean =
        actionType == "WEBVIEW"
}
