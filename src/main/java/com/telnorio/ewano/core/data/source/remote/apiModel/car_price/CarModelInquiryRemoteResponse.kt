/*
 * Gson reads title and code from the JSON keys of the same names.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car_price

import com.google.gson.annotations.SerializedName

data class CarModelInquiryRemoteResponse(
    @SerializedName("title") val title: String,
    @SerializedName("code") val code: String
)
