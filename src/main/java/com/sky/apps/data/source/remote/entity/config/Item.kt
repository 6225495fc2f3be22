/*
 * One entry of a HomeSection's items list: Gson reads an ActionX action, fcmEvent, the icon and
 * image URLs, a title and the more flag.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("action")
    val action: ActionX,
    @SerializedName("fcmEvent")
    val fcmEvent: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("more")
    val more: Boolean,
    @SerializedName("title")
    val title: String
)
