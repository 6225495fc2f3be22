/*
 * Gson body that pairs a code with a count; neither has to be passed to the constructor.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class SubmitScoreRequest(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("count")
    val count: Int = 0
)
