/*
 * Gson reads a service entry: its title and iconUrl strings, plus an ActionXX action object.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class HomeService(
    @SerializedName("action")
    val action: ActionXX,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("title")
    val title: String
)
