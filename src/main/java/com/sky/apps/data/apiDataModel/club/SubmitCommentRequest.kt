/*
 * Gson request body for a comment, where content, pollingId and productId are required,
 * contentType defaults to "SUGGEST" and rate to 1.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class SubmitCommentRequest(
    @SerializedName("content")
    val content: String,
    @SerializedName("contentType")
    val contentType: String = "SUGGEST",
    @SerializedName("pollingId")
    val pollingId: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("rate")
    val rate: Int = 1
)
