/*
 * Holds purchase amount bounds; every parameter has a default, so Gson builds through the no-arg
 * constructor and an absent key keeps 10000000 or 10000.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardPurchaseLimitResp(
    @SerializedName("maxAmount")
    var maxAmount: Long = 10000000,
    @SerializedName("minAmount")
    var minAmount: Long = 10000
)
