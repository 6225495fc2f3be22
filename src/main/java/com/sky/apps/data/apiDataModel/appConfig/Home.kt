/*
 * Holds one home item. The flags compare actionType to PAGE, WEBVIEW or BROWSER exactly, and the
 * navigation property throws NullPointerException if action is null.
 */
package com.sky.apps.data.apiDataModel.appConfig

import unnamed.ChargeUtils
import unnamed.NavDirection

data class Home(val action: String?, val actionType: String?, val imageUrl: String?, val title: String?, val type: String?) {
    val isLocalPage : Boolean
        get() = this.actionType == "PAGE"
    val isWebView : Boolean
        get() = this.actionType == "WEBVIEW"

    val destinationPageFromWalletFragmentNavDirection: NavDirection get() = ChargeUtils.navDirectionForAction(this.action!!)
    val isWebPage : Boolean
        get() = this.actionType == "BROWSER"
}
