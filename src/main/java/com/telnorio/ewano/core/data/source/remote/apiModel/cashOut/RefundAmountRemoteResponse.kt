/*
 * Reads the commission the server reports for a refund amount.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.cashOut

import com.google.gson.annotations.SerializedName

data class RefundAmountRemoteResponse(
    @SerializedName("commission")
    val commission: Long,
)
