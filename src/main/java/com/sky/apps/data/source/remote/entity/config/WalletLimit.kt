/*
 * Holds the whole-number maximum and minimum amounts for a wallet, read from "maxAmount" and
 * "minAmount".
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class WalletLimit(
    @SerializedName("maxAmount")
    val maxAmount: Int,
    @SerializedName("minAmount")
    val minAmount: Int
)
