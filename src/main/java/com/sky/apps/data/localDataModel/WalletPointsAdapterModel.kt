/*
 * Holds one wallet points list entry with display texts and action fields, plus checks that
 * classify the entry from those fields.
 */
package com.sky.apps.data.localDataModel

import unnamed.WalletPointsItemType

data class WalletPointsAdapterModel(
    val type: WalletPointsItemType,
    var walletPoints: WalletPoints,
    var title: String = "",
    var expiry : String? = "",
    var backGroundId: String = "",
    var actionType: String = "",
    var action : String = "",
    var detailTitle : String = "",
    var confirmationText : String = "",
    var info : String = "",
    var url : String = "",
    val id: String? = null,
    val scope: String? = null,
    val callBackUrl: String? = null,
    val pageId: String? = null) {

    /**
     * Needs id, scope and callBackUrl all non-null and non-empty; any one missing gives false.
     */
    fun isExtraService() = (!id.isNullOrEmpty() && !scope.isNullOrEmpty() && !callBackUrl.isNullOrEmpty())

    /**
     * Case-sensitive exact match on actionType.
     */
    fun isPage() = (actionType == "PAGE")

    fun isWebView() = (actionType == "WEBVIEW")
}
