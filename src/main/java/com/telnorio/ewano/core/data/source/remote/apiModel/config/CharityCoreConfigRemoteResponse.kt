/*
 * Holds the charity amount rules parsed by Gson: lower and upper bounds, step and multiple, a
 * preset amount and amount list, plus one error text per rule.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CharityCoreConfigRemoteResponse(
    @SerializedName("maxAmount")
    val maxAmount: Long,
    @SerializedName("minAmount")
    val minAmount: Long,
    @SerializedName("stepAmount")
    val stepAmount: Long,
    @SerializedName("multipleAmount")
    val multipleAmount: Long,
    @SerializedName("predefinedAmount")
    val predefinedAmount: Long,
    @SerializedName("amounts")
    val amounts: List<Long>,
    @SerializedName("minAmountError")
    val minAmountError: String,
    @SerializedName("maxAmountError")
    val maxAmountError: String,
    @SerializedName("multipleAmountError")
    val multipleAmountError: String
)
