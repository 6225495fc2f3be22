/*
 * Groups the full player list with a separate list of top players.
 */
package com.sky.apps.data.localDataModel

import com.google.gson.annotations.SerializedName

data class PointingPlayers(
    @SerializedName("players")
    val players: List<Player>,
    @SerializedName("top")
    val top: List<TopPlayer>
)
