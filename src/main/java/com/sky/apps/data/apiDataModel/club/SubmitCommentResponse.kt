/*
 * Gson response to a comment submission; id stays null if the JSON omits it.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class SubmitCommentResponse(
    @SerializedName("id")
    val id: String? = null
)
