/*
 * Gson model of one payment terminal's amount limits, with an error text for each of the minimum,
 * maximum and step checks.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * minAmount and stepAmount are Int while maxAmount is Long, so only the maximum takes JSON numbers
 * beyond the Int range.
 */
@Keep
data class PaymentTerminalsRemoteResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("maxAmount")
    val maxAmount: Long,
    @SerializedName("minAmount")
    val minAmount: Int,
    @SerializedName("stepAmount")
    val stepAmount: Int,
    @SerializedName("minAmountError")
    val minAmountError: String,
    @SerializedName("maxAmountError")
    val maxAmountError: String,
    @SerializedName("stepAmountError")
    val stepAmountError: String,
)
