/*
 * Describes the action attached to a home section. type picks an in-app page or a browser, page
 * goes to ChargeUtils.helper.pageDirectionOf, and url and fcmEvent are kept as plain strings.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName
import unnamed.ChargeUtils

data class HomeSectionAction(@SerializedName("title") var title : String = "",
                             @SerializedName("page") var page: String = "",
                             @SerializedName("type") var type : String = "",
                             @SerializedName("url") var url : String = "",
                             @SerializedName("fcmEvent") var fcmEvent : String = "") {

    /**
     * The match is exact, so the empty default or any other type leaves both isLocalPage and
     * isWebPage false.
     */
    val isLocalPage get() = type == "PAGE"

    val isWebPage get() = type == "BROWSER"

    val destinationPageNavDirection get() = ChargeUtils.helper.pageDirectionOf(page)
}
