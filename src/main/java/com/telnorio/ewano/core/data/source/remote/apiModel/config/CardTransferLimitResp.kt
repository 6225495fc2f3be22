/*
 * Holds the card transfer amount bounds; every parameter has a default, so a response missing
 * either field keeps 30000000 maximum or 10000 minimum.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CardTransferLimitResp constructor(
    @SerializedName("maxAmount")
    var maxAmount: Long = 30000000,

    @SerializedName("minAmount")
    var minAmount: Long = 10000,


    )
