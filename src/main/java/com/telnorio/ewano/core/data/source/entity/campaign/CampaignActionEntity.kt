/*
 * Describes a campaign action; each predicate compares type or method with an exact,
 * case-sensitive string.
 */
package com.telnorio.ewano.core.data.source.entity.campaign

data class CampaignActionEntity(
    val method: String? = null,
    val type: String,
    val url: String? = null,
    val page: String? = null,
) {
    fun isService(): Boolean {
        return ("SERVICE" == type)
    }

    fun isBrowser(): Boolean {
        return ("BROWSER" == type)
    }

    fun isPage(): Boolean {
        return ("PAGE" == type)
    }

    /**
     * A null method gives false, and so does any value other than exactly "GET".
     */
    fun isGetMethod(): Boolean {
        return ("GET" == method)
    }

    fun isWebView(): Boolean {
        return "WEBVIEW" == type
    }
}
