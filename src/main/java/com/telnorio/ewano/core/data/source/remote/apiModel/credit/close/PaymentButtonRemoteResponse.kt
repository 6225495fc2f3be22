/*
 * Gson model for a payment button reply: a status string plus its list of caption entries.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit.close

import com.google.gson.annotations.SerializedName

data class PaymentButtonRemoteResponse(
    @SerializedName("status") val status: String,
    @SerializedName("captions") val captions: List<PaymentCaptionRemoteResponse>
)
