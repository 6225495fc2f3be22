/*
 * Gson target for a comment-submission reply; a missing id stays null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

data class SubmitCommentRemoteResponse(
    @SerializedName("id")
    val id: String? = null
)
