/*
 * Gson model that pairs the coupon and lottery reward sections, each read from its own JSON key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RewardsResp(
    @SerializedName("coupon") val coupon: CouponResp,
    @SerializedName("lottery") val lottery: LotteryResp,
)
