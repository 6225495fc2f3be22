/*
 * Banner record read by Gson, where each property takes the JSON key of the same name and
 * extraData holds a nested ExtraData object.
 */
package com.sky.apps.data.localDataModel

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("action")
    val action: String,
    @SerializedName("actionType")
    val actionType: String,
    @SerializedName("extraData")
    val extraData: ExtraData,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String
)
