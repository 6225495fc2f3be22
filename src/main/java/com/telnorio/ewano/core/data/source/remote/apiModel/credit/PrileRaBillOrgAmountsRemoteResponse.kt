/*
 * Has the same six Long fields under the same JSON keys as the bill amounts response, but as a
 * separate type, so neither can be passed where the other is expected.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class PrileRaBillOrgAmountsRemoteResponse(
    @SerializedName("wage")
    val wage: Long,
    @SerializedName("interest")
    val interest: Long,
    @SerializedName("fine")
    val fine: Long,
    @SerializedName("discount")
    val discount: Long,
    @SerializedName("debt")
    val debt: Long,
    @SerializedName("total")
    val total: Long
)
