package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.telnorio.ewano.core.data.source.entity.profile.VellaRelStatus
import com.google.gson.annotations.SerializedName

/**
 * No defaults: Gson bypasses Kotlin constructors, so a missing key leaves a non-null field null,
 * and an unknown status may not map to VellaRelStatus.
 */
data class DirectDebitsRemoteResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("bankCode")
    val bankCode: String,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("expiry")
    val expiry: String,
    @SerializedName("expiryDuration")
    val expiryDuration: Int,
    @SerializedName("maxAmount")
    val maxAmount: Long,
    @SerializedName("maxDailyAmount")
    val maxDailyAmount: Long,
    @SerializedName("dailyTransactionsCount")
    val dailyTransactionsCount: Int,
    @SerializedName("monthlyTransactionsCount")
    val monthlyTransactionsCount: Int,
    @SerializedName("status")
    val status: VellaRelStatus
)
