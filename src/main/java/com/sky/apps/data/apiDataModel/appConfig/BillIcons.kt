/*
 * Holds one bill type's code, title and icon URL, read from JSON by Gson.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class BillIcons(
    @SerializedName("code")
    var billTypeId: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("url")
    var iconUrl: String = "",
)
