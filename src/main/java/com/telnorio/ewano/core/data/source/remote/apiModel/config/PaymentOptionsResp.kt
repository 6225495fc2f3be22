/*
 * Gson model of two payment-option flags. Every parameter has a default, so Kotlin adds a no-arg
 * constructor and Gson leaves a missing key false.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PaymentOptionsResp (
    @SerializedName("mciBalanceDisplay")
    var mciBalanceDisplay: Boolean = false,

    @SerializedName("directDebitDisplay")
    var directDebitDisplay: Boolean = false,
)
