/*
 * Holds one shop home config entry; the checks below match actionType against fixed strings, and
 * reading the destination property passes action to ChargeUtils, throwing if action is null.
 */
package com.sky.apps.data.apiDataModel.appConfig

import unnamed.ChargeUtils
import unnamed.Destination

data class ShopHome (
    val id: String? = "",
    val action: String?,
    val actionType: String?,
    val extraData: ExtraData?,
    val club: String?,
    val imageUrl: String?,
    val title: String?,
    val type: String?,
    val clientId: String? = "",
    val scope: String?,
    val shippingUrl: String?
){

    //Properties
    val destinationPageFromBamazoodFragmentNavDirection: Destination
        get() = ChargeUtils.getBamazoodFragmentDirection(action!!)

    //Methods
    fun isWebPage() : Boolean {
        // Matching is exact and case-sensitive, so a null or lowercase actionType makes all three
        // checks false.
        return actionType == "BROWSER"
    }

    fun isLocalPage() : Boolean {
        return actionType == "PAGE"
    }

    fun isWebView() : Boolean {
        return actionType == "WEBVIEW"
    }

    companion object {
        val type_all = "all"
        val type_none = "none"
    }
}
