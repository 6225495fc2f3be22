/*
 * Gson maps the JSON keys issuance, delivery and total onto three non-null Long fields.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class CreditIssuesRemoteResponse(
    @SerializedName("issuance") val issuance: Long,
    @SerializedName("delivery") val delivery: Long,
    @SerializedName("total") val total: Long,
)
