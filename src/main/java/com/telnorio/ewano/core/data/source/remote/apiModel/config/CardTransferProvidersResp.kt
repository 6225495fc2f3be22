/*
 * Holds one mutable provider entry with bankId, amount bounds and status, each defaulted, so a
 * missing field yields zero or empty text rather than null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CardTransferProvidersResp constructor(
    @SerializedName("bankId")
    var bankId: String = "",

    @SerializedName("minAmount")
    var minAmount: Long = 0,

    @SerializedName("maxAmount")
    var maxAmount: Long = 0,

    @SerializedName("status")
    var status: String = ""


)
