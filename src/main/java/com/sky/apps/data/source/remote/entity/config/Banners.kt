/*
 * Gson maps the home and shop banner lists from a config response.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class Banners(
    @SerializedName("home")
    val home: List<Home>,
    @SerializedName("shop")
    val shop: List<Shop>
)
