/*
 * Gson model for a summary: total, used and remaining amounts as Longs, used and remaining shares
 * as whole-number Int percentages, and a status string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit.close

import com.google.gson.annotations.SerializedName

data class PrileRaSummaryRemoteResponse(
    @SerializedName("totalAmount") val totalAmount: Long,
    @SerializedName("usedAmount") val usedAmount: Long,
    @SerializedName("remainAmount") val remainAmount: Long,
    @SerializedName("remainPercent") val remainPercent: Int,
    @SerializedName("usedPercent") val usedPercent: Int,
    @SerializedName("status") val status: String
)
