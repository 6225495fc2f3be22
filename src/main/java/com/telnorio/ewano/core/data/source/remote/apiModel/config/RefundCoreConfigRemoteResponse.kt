/*
 * Gson model for the refund amount rules: the maximum, minimum and step amounts, plus an optional
 * text for exceeding the maximum.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RefundCoreConfigRemoteResponse(
    @SerializedName("maxAmount")
    val maxAmount: Long,
    @SerializedName("minAmount")
    val minAmount: Long,
    @SerializedName("stepAmount")
    val stepAmount: Long,
    @SerializedName("maxAmountError")
    val maxAmountError: String? = null
)
