/*
 * Gson model of one player entry: name, role, image string and a Float score, so fractional scores
 * in the JSON are kept.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PlayerResp(
    @SerializedName("playerName")
    val playerName: String,
    @SerializedName("playerRole")
    val playerRole: String,
    @SerializedName("score")
    val score: Float,
    @SerializedName("playerImage")
    val playerImage: String,
)
