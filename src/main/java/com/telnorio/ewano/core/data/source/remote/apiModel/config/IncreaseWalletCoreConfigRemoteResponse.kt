/*
 * Holds the limits for a wallet increase: minimum, maximum and step as Long, a list of preset
 * amounts as Int, and an error text for each limit.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks that the amounts fit the limits or the step.
 */
@Keep
data class IncreaseWalletCoreConfigRemoteResponse(
    @SerializedName("maxAmount")
    val maxAmount: Long,
    @SerializedName("minAmount")
    val minAmount: Long,
    @SerializedName("stepAmount")
    val stepAmount: Long,
    @SerializedName("amounts")
    val amounts: List<Int>,
    @SerializedName("maxAmountError")
    val maxAmountError: String,
    @SerializedName("minAmountError")
    val minAmountError: String
)
