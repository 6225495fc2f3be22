/*
 * Gson reads the code, typeCode and typeTitle keys into three strings, each serialized name
 * matching its property.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car_price

import com.google.gson.annotations.SerializedName

data class CarTypeInquiryRemoteResponse(
    @SerializedName("code") val code: String,
    @SerializedName("typeCode") val typeCode: String,
    @SerializedName("typeTitle") val typeTitle: String
)
