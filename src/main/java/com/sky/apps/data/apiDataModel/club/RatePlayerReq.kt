/*
 * Gson request body for rating a player; callers pass only rate and playerId, and the other fields
 * use fixed defaults.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

/**
 * playerId is written under the JSON key "productId", the same key SubmitCommentRequest uses.
 */
data class RatePlayerReq(
    @SerializedName("pollingId")
    val pollingId: String = "08d074ee-0659-499d-af5c-1c15a97ee512",
    @SerializedName("contentType")
    val contentType: String = "LIKE",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("rate")
    var rate: Int,
    @SerializedName("productId")
    var playerId: String
)
