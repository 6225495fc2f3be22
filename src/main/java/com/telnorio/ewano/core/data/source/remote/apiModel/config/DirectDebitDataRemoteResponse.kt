/*
 * Gson model for direct debit data: a nullable bank code, a list of expiry date entries and
 * amounts kept as strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DirectDebitDataRemoteResponse(
    @SerializedName("bankCode")
    val bankCode: String?,
    @SerializedName("expiryDates")
    val expiryDatesList: List<ExpiryDatesRemoteResponse>,
    @SerializedName("amounts")
    val amounts: List<String>,
)
