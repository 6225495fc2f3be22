/*
 * Gson-mapped player entry with name, role, image string and a floating-point score.
 */
package com.sky.apps.data.localDataModel

import com.google.gson.annotations.SerializedName

data class Player(
    @SerializedName("playerName")
    val playerName: String,
    @SerializedName("playerRole")
    val playerRole: String,
    @SerializedName("score")
    val score: Float,
    @SerializedName("playerImage")
    val playerImage: String
)
