/*
 * Maps the orderTypes and statuses JSON arrays into key-value lists; both default to empty but
 * stay nullable, so callers still check for null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletTransactionFiltersRemoteResponse(
    @SerializedName("orderTypes")
    val orderTypes: List<TransactionFiltersKeyValueRemoteResponse>? = listOf(),
    @SerializedName("statuses")
    val statuses: List<TransactionFiltersKeyValueRemoteResponse>? = listOf()
)
