/*
 * Holds four integer bounds parsed from JSON: a min and max for bill IDs and a min and max for
 * payment IDs.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InputDigitsViolationRemoteResponse(
    @SerializedName("minBillId") val minBillId: Int,
    @SerializedName("maxBillId") val maxBillId: Int,
    @SerializedName("minPaymentId") val minPaymentId: Int,
    @SerializedName("maxPaymentId") val maxPaymentId: Int,
)
