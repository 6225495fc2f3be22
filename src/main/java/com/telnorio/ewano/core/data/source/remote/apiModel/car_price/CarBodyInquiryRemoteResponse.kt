/*
 * Gson fills title and code from the same-named JSON keys of each response item.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car_price

import com.google.gson.annotations.SerializedName

data class CarBodyInquiryRemoteResponse(
    @SerializedName("title") val title: String,
    @SerializedName("code") val code: String
)
