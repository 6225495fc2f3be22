/*
 * Gson decodes a club content payload into these optional sections: intro, external services,
 * message, play grid and players.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

/**
 * Each field and each list element may be null, so readers must check both; playGrid alone is a
 * mutable ArrayList.
 */
data class ContentRemoteResponse(
    @SerializedName("clientId")
    val clientId: String?,
    @SerializedName("extServices")
    val extServices: List<ExtServiceRemoteResponse?>?,
    @SerializedName("intro")
    val intro: List<IntroRemoteResponse?>?,
    @SerializedName("message")
    val message: MessageRemoteResponse?,
    @SerializedName("playGrid")
    val playGrid: ArrayList<PlayGridRemoteResponse?>?,
    @SerializedName("players")
    val players: List<PlayerRemoteResponse?>?
)
