/*
 * Gson reads an id, three Long prices and a list of PricingGraphRemoteResponse items from the
 * price confirmation reply.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car_price

import com.google.gson.annotations.SerializedName

data class ConfirmCarPriceRemoteResponse(
    @SerializedName("id") val id: String,
    @SerializedName("highExpertisePrice") val highExpertisePrice: Long,
    @SerializedName("lowExpertisePrice") val lowExpertisePrice: Long,
    @SerializedName("expertisePrice") val expertisePrice: Long,
    @SerializedName("pricingGraph") val pricingGraph: ArrayList<PricingGraphRemoteResponse>
)
