/*
 * Gson model of one home banner entry, nested in the list response's result and optionally
 * carrying an action object.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.banner

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names match the JSON keys one to one, so effts and expts keep their key names, while
 * description, thumbnailUrl and action are nullable.
 */
data class HomeBannerResultRemoteResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("page")
    val page: String,

    @SerializedName("imageUrl")
    val imageUrl: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("effts")
    val effts: String,

    @SerializedName("expts")
    val expts: String,

    @SerializedName("priority")
    val priority: Int,

    @SerializedName("title")
    val title: String = "",

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,

    @SerializedName("action")
    val action: HomeBannerActionRemoteResponse? = null
)
