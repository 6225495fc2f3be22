/*
 * Gson-mapped wallet transfer settings: preset amounts, minimum and maximum limits with their
 * error messages, and a list of mnoBased entries. Each property reads the JSON key named in its
 * SerializedName annotation.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing these fields, which Gson fills by
 * reflection.
 */
@Keep
data class WalletTransferCoreConfigRemoteResponse(
    @SerializedName("amounts")
    val amounts: ArrayList<Int>,
    @SerializedName("maxAmount")
    val maxAmount: Long,
    @SerializedName("minAmount")
    val minAmount: Int,
    @SerializedName("maxAmountError")
    val maxAmountError: String,
    @SerializedName("minAmountError")
    val minAmountError: String,
    @SerializedName("mnoBased")
    val mnoBased: List<MnoWalletTransferBasedRemoteResponse>,
)
