/*
 * Lists transaction filter statuses; a response without "statuses" gives an empty list, but an
 * explicit null still gives null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CardTransferTransactionFiltersRemoteResponse(
    @SerializedName("statuses") val statuses: List<TransactionFiltersKeyValueRemoteResponse>? = listOf()
)
