package com.telnorio.ewano.core.data.source.remote.apiModel.club

/**
 * Body of a player rating; Gson sends the fields under these names.
 */
data class RatePlayerRequest(
    val rate: Int,
    val playerId: String
)
