/*
 * Gson target for a comment reply; a missing id stays null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.comment

import com.google.gson.annotations.SerializedName

data class CommentResponse(
    @SerializedName("id")
    val id: String? = null
)
