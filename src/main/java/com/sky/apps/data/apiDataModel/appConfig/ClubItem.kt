/*
 * Models a club entry: actionType decides how the entry opens, and action can be resolved to a
 * navigation target.
 */
package com.sky.apps.data.apiDataModel.appConfig

import unnamed.ChargeUtils
import unnamed.NavDirection

data class ClubItem(
    val action: String?,
    val actionType: String?,
    val imageUrl: String?,
    val title: String?
) {
    /**
     * Requires a non-null action, because !! throws NullPointerException when it is null.
     */
    fun getDestinationPageFromWalletFragmentNavDirection(): NavDirection = ChargeUtils.getNavDirection(action!!)

    /**
     * Exact, case-sensitive match; a null actionType makes all three checks false.
     */
    fun isWebView() = actionType == "WEBVIEW"

    fun isWebPage() = actionType == "BROWSER"

    fun isLocalPage() = actionType == "PAGE"
}
