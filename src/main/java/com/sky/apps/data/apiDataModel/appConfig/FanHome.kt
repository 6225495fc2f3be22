/*
 * Holds one fan-home entry. Each flag is true only when actionType exactly equals its string, so
 * null or any other value leaves all three false.
 */
package com.sky.apps.data.apiDataModel.appConfig

import unnamed.ChargeUtils
import unnamed.NavDirection

data class FanHome(
    val id: String? = "",
    val action: String?,
    val actionType: String?,
    val club: String? = "none",
    val imageUrl: String?,
    val title: String?,
    val clientId: String? = "",
    val scope: String?,
    val shippingUrl:String?

) {
    val isLocalPage: Boolean
        get() = this@FanHome.actionType == "PAGE"
    val isWebView: Boolean
        get() = this@FanHome.actionType == "WEBVIEW"
    val isWebPage: Boolean
        get() = this@FanHome.actionType == "BROWSER"

    /**
     * Throws NullPointerException when action is null, so read it only when action is set.
     */
    val destinationPageFromWalletFragmentNavDirection: NavDirection
        get() = ChargeUtils.navDirectionForAction(this@FanHome.action!!)

}
