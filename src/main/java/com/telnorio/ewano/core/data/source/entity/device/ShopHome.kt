/*
 * Describes one shop home item with all fields nullable; its helper checks compare actionType
 * against fixed, case-sensitive strings.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class ShopHome(
    val action: String?,
    val actionType: String?,
    val extraData: ExtraDataShop?,
    val club: String?,
    val imageUrl: String?,
    val title: String?,
    val type: String?
) {
    /**
     * Fixed values that the type field can be compared against.
     */
    companion object {
        @Transient
        val type_none = "none"
        @Transient
        val type_all = "all"
    }

    /**
     * Each check returns false when actionType is null, because a null never equals the literal.
     */
    fun isLocalPage(): Boolean {
        return this.actionType == "PAGE"
    }

    fun isWebPage(): Boolean {
        return this.actionType == "BROWSER"
    }

    fun isWebView(): Boolean {
        return this.actionType == "WEBVIEW"
    }
}
