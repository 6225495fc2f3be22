/*
 * Holds the wallet's minimum and maximum amount limits, each staying 0 when its JSON key is
 * absent.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WalletLimitResp(
    @SerializedName("maxAmount")
    var maxAmount: Long = 0L,
    @SerializedName("minAmount")
    var minAmount: Long = 0L
)
