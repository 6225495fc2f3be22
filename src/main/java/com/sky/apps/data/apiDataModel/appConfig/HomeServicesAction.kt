/*
 * Gson-mapped action of a home service; the checks below compare type exactly and
 * case-sensitively, so any type other than the three strings matches none of them.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName
import unnamed.ChargeUtils
import unnamed.NavDirection

data class HomeServicesAction(
    @SerializedName("page") var page: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("fcmEvent") var fcmEvent: String = "",

    ){
    fun isSoon() = type == "SOON"
    fun isLocalPage() = type == "PAGE"
    fun isWebPage() = type == "BROWSER"
    /**
     * Passes page to ChargeUtils as is, without checking it.
     */
    fun getDestinationPageNavDirection(): NavDirection {
        return ChargeUtils.getNavDirection(page)
    }

}
