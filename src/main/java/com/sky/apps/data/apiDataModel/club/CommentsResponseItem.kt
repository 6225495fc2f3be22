/*
 * Maps one comment object from JSON, with its author details nested as CreatorInfo.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class CommentsResponseItem(
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("content")
    val content: String?,
    @SerializedName("contentType")
    val contentType: String,
    @SerializedName("createdts")
    val createdts: String,
    @SerializedName("creator")
    val creator: String,
    @SerializedName("creatorInfo")
    val creatorInfo: CreatorInfo,
    @SerializedName("id")
    val id: String,
    @SerializedName("pollingId")
    val pollingId: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("status")
    val status: String,
)
