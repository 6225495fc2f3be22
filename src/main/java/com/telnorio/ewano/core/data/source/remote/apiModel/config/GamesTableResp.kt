/*
 * Models one row of a games standings table: team title, points, wins and goals, where any of them
 * may be absent from the response.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GamesTableResp(
    @SerializedName("goalsCount")
    val goalsCount: Int?,
    @SerializedName("point")
    val point: Int?,
    @SerializedName("teamTitle")
    val teamTitle: String?,
    @SerializedName("winsCount")
    val winsCount: Int?
)
