/*
 * Shop entry with nullable title, image, type and an action, whose actionType decides how it
 * opens: in a web view, in a browser or as a local page. Each check compares actionType to one
 * fixed string, so at most one is true and null makes all false.
 */
package com.sky.apps.data.apiDataModel.appConfig

import unnamed.ChargeUtils
import unnamed.DestinationPage

data class Shop(
     val action: String?,
     val actionType: String?,
     val extraData: ExtraData?,
     val imageUrl: String?,
     val title: String?,
     val type: String?
)
{
    /**
     * Throws NullPointerException when action is null, so call it only on entries known to carry
     * an action.
     */
    fun getDestinationPageFromBamazoodFragmentNavDirection(): DestinationPage {
       return ChargeUtils.destinationPageOf(action!!)

    }

    fun isWebView(): Boolean {
        return actionType == "WEBVIEW"
    }

    fun isWebPage(): Boolean {
        return actionType == "BROWSER"
    }

    fun isLocalPage(): Boolean {
        return actionType == "PAGE"
    }

}
