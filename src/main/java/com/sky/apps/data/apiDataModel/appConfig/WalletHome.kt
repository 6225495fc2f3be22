/*
 * Holds one wallet home config entry; its checks match actionType to fixed strings, and the
 * destination property passes action to ChargeUtils, throwing if action is null.
 */
package com.sky.apps.data.apiDataModel.appConfig

import unnamed.ChargeUtils
import unnamed.Destination

data class WalletHome (
    val id: String? = "",
    val action: String?,
    val actionType: String?,
    val club: String? = "none",
    val imageUrl: String?,
    val title: String?,
    val clientId: String? = "",
    val scope: String?,
    val shippingUrl: String?
){

    //Properties
    val destinationPageFromWalletFragmentNavDirection: Destination
        get() = ChargeUtils.getWalletFragmentDirection(action!!)

    //Methods
    fun isWebPage() : Boolean {
        // At most one check is true, since each needs a different exact string.
        return actionType == "BROWSER"
    }

    fun isLocalPage() : Boolean {
        return actionType == "PAGE"
    }

    fun isWebView() : Boolean {
        return actionType == "WEBVIEW"
    }
}
