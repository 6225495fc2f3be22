/*
 * Carries one top player's name, role, image and score from the remote config.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopPlayerResp(
    @SerializedName("playerName")
    val playerName: String,
    @SerializedName("playerRole")
    val playerRole: String,
    @SerializedName("score")
    val score: Float,
    @SerializedName("playerImage")
    val playerImage: String
)
