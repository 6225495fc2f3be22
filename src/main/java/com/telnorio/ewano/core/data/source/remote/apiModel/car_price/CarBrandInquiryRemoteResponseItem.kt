/*
 * Same two-key shape as the body response; Gson matches fields by key, not order.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car_price

import com.google.gson.annotations.SerializedName

data class CarBrandInquiryRemoteResponseItem (
    @SerializedName("code") val code: String,
    @SerializedName("title") val title: String
)
