/*
 * Gson maps one comment JSON object onto this class through its @SerializedName keys, and nests
 * the author's details as a CreatorInfoRemoteResponse.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

/**
 * Only content is nullable, so a comment may have no text, while every other field, including the
 * integer rate, is declared non-null.
 */
data class CommentsRemoteResponseItem(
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
    val creatorInfo: CreatorInfoRemoteResponse,
    @SerializedName("id")
    val id: String,
    @SerializedName("pollingId")
    val pollingId: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("status")
    val status: String
)
