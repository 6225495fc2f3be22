/*
 * Minimum and maximum card transfer amounts, mapped by Gson as whole-number Int values.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class CardTransferLimit(
    @SerializedName("maxAmount")
    val maxAmount: Int,
    @SerializedName("minAmount")
    val minAmount: Int
)
