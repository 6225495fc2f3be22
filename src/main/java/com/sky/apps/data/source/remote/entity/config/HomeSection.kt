/*
 * Gson builds one section from nested JSON: the items array becomes Item objects, action and timer
 * become Action and Timer objects, and four strings sit beside them.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class HomeSection(
    @SerializedName("action")
    val action: Action,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("status")
    val status: String,
    @SerializedName("timer")
    val timer: Timer,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String
)
