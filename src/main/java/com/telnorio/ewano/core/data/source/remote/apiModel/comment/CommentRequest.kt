/*
 * Comment request body; all fields default, so CommentRequest() sends the fixed pollingId, OPINION
 * type and empty content.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.comment

import com.google.gson.annotations.SerializedName

data class CommentRequest(
    @SerializedName("pollingId")
    val pollingId:String ="153a0965-5c44-4e2e-b95d-bcee77b7899e",
    @SerializedName("contentType")
    val contentType:String ="OPINION",
    @SerializedName("content")
    val content:String=""
)
