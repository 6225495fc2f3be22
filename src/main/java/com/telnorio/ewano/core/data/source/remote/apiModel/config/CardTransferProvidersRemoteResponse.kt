/*
 * Carries one provider's amount bounds keyed by bankId, and either bound is null when the response
 * leaves it out.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CardTransferProvidersRemoteResponse(
    @SerializedName("bankId") val bankId: String,
    @SerializedName("minAmount") val minAmount: Long?,
    @SerializedName("maxAmount") val maxAmount: Long?
)
