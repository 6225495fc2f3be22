/*
 * Describes a card info "config" object as Gson parses it: a wage amount, a commission caption and
 * the list of accepted providers.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardInfoConfigRemoteResponse(
    @SerializedName("wage")
    val wage: Long,
    @SerializedName("commissionCaption")
    val commissionCaption: String,
    @SerializedName("providers")
    val providers: List<CardInfoProviderRemoteResponse>
)
