/*
 * Two payment flags for a bill, active and enabled, each read from the JSON key of the same name.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class PrileRaBillPaymentStatusRemoteResponse(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("enabled")
    val enabled: Boolean
)
