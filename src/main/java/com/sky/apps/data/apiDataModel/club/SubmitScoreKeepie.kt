/*
 * Gson body that carries a single score, which defaults to 0.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class SubmitScoreKeepie(
    @SerializedName("score")
    val score: Int = 0
)
