/*
 * Holds one home-page shortcut read through Gson. actionType decides whether it opens an in-app
 * page or a browser, and action is passed to ChargeUtils.helper.pageDirection with an empty second
 * argument.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName
import unnamed.ChargeUtils

data class HomePageShortcuts(@SerializedName("action") var action: String = "",
                             @SerializedName("actionType") var actionType : String = "",
                             @SerializedName("iconUrl") var iconUrl : String = "",
                             @SerializedName("title") var title : String = "") {

    /**
     * The match is exact and case-sensitive, so an empty or unknown actionType makes both flags
     * false.
     */
    val isLocalPage get() = actionType == "PAGE"

    val isWebPage get() = actionType == "BROWSER"

    val destinationPageNavDirection get() = ChargeUtils.helper.pageDirection(action , "")
}
