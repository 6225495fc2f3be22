/*
 * Gson maps each pricing-graph entry here: a Long price and a title string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car_price

import com.google.gson.annotations.SerializedName

data class PricingGraphRemoteResponse(
    @SerializedName("price")
    val price: Long,
    @SerializedName("title")
    val title: String
)
