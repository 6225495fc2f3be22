/*
 * Gson maps the card balance settings object found under the "config" key of
 * CardBalanceRemoteResponse.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Expiry date limits arrive as one nested object rather than flat fields.
 */
@Keep
data class CardBalanceCoreConfigRemoteResponse(
    @SerializedName("wage")
    val wage: Int,
    @SerializedName("cardOtpTime")
    val cardOtpTime: Long,
    @SerializedName("commissionCaption")
    val commissionCaption: String,
    @SerializedName("expiryDateRange")
    val expiryDateRange: ExpiryDateRangeRemoteResponse
)
