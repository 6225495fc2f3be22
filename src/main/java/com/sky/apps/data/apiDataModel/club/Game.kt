/*
 * Pairs a game code with that game's toplist entries from JSON.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class Game(
    @SerializedName("gameCode") val gameCode: String,
    @SerializedName("toplist") val toplist: List<Toplist>
)
