/*
 * Gson maps the JSON key id into the submitId string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car_price

import com.google.gson.annotations.SerializedName

data class SubmitCarPriceRemoteResponse(
    @SerializedName("id")
    val submitId: String
)
