/*
 * Holds a player's name, role, float score and image, each read by Gson from a same-named JSON
 * key.
 */
package com.sky.apps.data.localDataModel

import com.google.gson.annotations.SerializedName

data class TopPlayer(
    @SerializedName("playerName")
    val playerName: String,
    @SerializedName("playerRole")
    val playerRole: String,
    @SerializedName("score")
    val score: Float,
    @SerializedName("playerImage")
    val playerImage: String
)
