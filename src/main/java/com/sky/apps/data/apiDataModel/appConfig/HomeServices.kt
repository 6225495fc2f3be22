/*
 * Gson model of a home service entry; the JSON key action fills the field named items, which holds
 * a HomeServicesAction.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class HomeServices(
    @SerializedName("action") var items : HomeServicesAction = HomeServicesAction(),
    @SerializedName("iconUrl") var iconUrl: String = "",
    @SerializedName("title") var title: String = ""
)
