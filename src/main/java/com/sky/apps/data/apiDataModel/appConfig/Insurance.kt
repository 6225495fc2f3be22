/*
 * Gson model of an insurance entry; the JSON key imageUrl fills the iconUrl field.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class Insurance(
    @SerializedName("type") var type: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("imageUrl") var iconUrl: String = "",
)
