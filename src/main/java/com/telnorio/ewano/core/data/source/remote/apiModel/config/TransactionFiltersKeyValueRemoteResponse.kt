package com.telnorio.ewano.core.data.source.remote.apiModel.config

import com.google.gson.annotations.SerializedName

/**
 * One filter option; mapped by toTransactionFiltersKeyValueEntity.
 */
data class TransactionFiltersKeyValueRemoteResponse(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
