/*
 * Gson model holding a transaction's terminalId, which is nullable and defaults to null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class OrderTransactionInfoRemoteResponse(
    @SerializedName("terminalId") val terminalId: String? = null
)
