/*
 * Groups three nested sections, each parsed by Gson from its own JSON key into the matching
 * response type.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ClubServicesResp(
    @SerializedName("gamesTable")
    val gamesTable: GamesTableResp,
    @SerializedName("pointingPlayers")
    val pointingPlayers: PointingPlayersResp,
    @SerializedName("services")
    val services: ServicesResp
)
