/*
 * Gson model holding the single coupon string found under "couponStr".
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerDataResp(
    @SerializedName("couponStr")
    val couponStr: String,
)
