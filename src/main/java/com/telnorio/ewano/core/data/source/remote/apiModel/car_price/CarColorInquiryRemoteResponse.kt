/*
 * Like the other option responses, with an extra color string read from the JSON color key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car_price

import com.google.gson.annotations.SerializedName

data class CarColorInquiryRemoteResponse(
    @SerializedName("title") val title: String,
    @SerializedName("code") val code: String,
    @SerializedName("color") val color: String
)
