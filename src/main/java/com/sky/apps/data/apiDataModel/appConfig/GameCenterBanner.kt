/*
 * Describes a game-center banner with the same case-sensitive actionType checks as the fan-home
 * entry, so "page" or null matches no flag.
 */
package com.sky.apps.data.apiDataModel.appConfig

import unnamed.ChargeUtils
import unnamed.NavDirection

data class  GameCenterBanner(
    val id: String? = "",
    val action: String?,
    val actionType: String?,
    val club: String? = "none",
    val imageUrl: String?,
    val title: String?

) {
    val isLocalPage: Boolean
        get() = this@GameCenterBanner.actionType == "PAGE"
    val isWebView: Boolean
        get() = this@GameCenterBanner.actionType == "WEBVIEW"
    val isWebPage: Boolean
        get() = this@GameCenterBanner.actionType == "BROWSER"

    /**
     * The !! throws on a null action before ChargeUtils is called.
     */
    val destinationPageFromWalletFragmentNavDirection: NavDirection
        get() = ChargeUtils.navDirectionForAction(this@GameCenterBanner.action!!)

}
