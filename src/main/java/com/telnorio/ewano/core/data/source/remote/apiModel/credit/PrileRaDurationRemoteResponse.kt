/*
 * Carries three whole-day counts read by Gson from JSON, where the keys "suggested" and "current"
 * fill suggestedDay and currentDay.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class PrileRaDurationRemoteResponse(
    @SerializedName("remainDays")
    val remainDays: Int,
    @SerializedName("suggested")
    val suggestedDay: Int,
    @SerializedName("current")
    val currentDay: Int,
)
