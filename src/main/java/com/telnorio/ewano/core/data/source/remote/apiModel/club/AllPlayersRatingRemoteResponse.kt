/*
 * Gson model of a players' rating reply; JSON key "products" fills playerRates, and every field is
 * nullable.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

data class AllPlayersRatingRemoteResponse(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("products")
    val playerRates: List<PlayerRateRemoteResponse>?,
    @SerializedName("sum")
    val sum: Int?
)
