/*
 * Gson-mapped JSON entry holding an action, its actionType, an image URL and a title, all strings.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class Shop(
    @SerializedName("action") val action: String,
    @SerializedName("actionType") val actionType: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("title") val title: String,
)
