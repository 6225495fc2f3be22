/*
 * Carries a bill's money breakdown from JSON: wage, interest, fine, discount and debt as Long
 * amounts, plus the total the server sends with them.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class PrileRaBillAmountsRemoteResponse(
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
