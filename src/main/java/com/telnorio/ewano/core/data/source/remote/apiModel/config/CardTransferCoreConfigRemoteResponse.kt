/*
 * Holds the card transfer config: the card OTP time, plus the provider list that Gson reads from
 * the JSON "providers" key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardTransferCoreConfigRemoteResponse(
    @SerializedName("cardOtpTime")
    val cardOtpTime: Long,
    @SerializedName("providers")
    val cardTransferProvidersRemoteResponse: List<CardTransferProvidersRemoteResponse>
)
