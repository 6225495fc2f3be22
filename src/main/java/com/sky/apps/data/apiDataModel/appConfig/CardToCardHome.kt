/*
 * Describes one card-to-card home entry and sorts its actionType string into browser, webview or
 * local page, with a helper that turns the action into a navigation destination.
 */
package com.sky.apps.data.apiDataModel.appConfig

import unnamed.ChargeUtils
import unnamed.DestinationDirection

data class CardToCardHome(
    val id: String? = "",
    val action: String?,
    val actionType: String?,
    val club: String? = "none",
    val imageUrl: String?,
    val title: String?,
    val clientId: String? = "",
    val scope: String?,
    val shippingUrl: String?,
) {

    val isWebPage: Boolean
        get() = actionType == "BROWSER"
    val isWebView: Boolean
        get() = actionType == "WEBVIEW"
    val isLocalPage: Boolean
        get() = actionType == "PAGE"

    /**
     * Throws NullPointerException when action is null.
     */
    fun getDestinationPageFromWalletFragmentNavDirection(): DestinationDirection =
        ChargeUtils.getDestinationPage(action!!)

}
