/*
 * Body for a like, where only pollingId and productId must be supplied.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

/**
 * Defaults give an empty content, contentType "LIKE" and rate 1, and Gson still serializes them.
 */
data class ClubLikeBody(
    @SerializedName("content")
    val content: String = "",
    @SerializedName("contentType")
    val contentType: String = "LIKE",
    @SerializedName("pollingId")
    val pollingId: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("rate")
    val rate: Int = 1
)
