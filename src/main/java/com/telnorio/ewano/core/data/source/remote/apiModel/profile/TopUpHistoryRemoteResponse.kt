/*
 * Declares no @SerializedName, so JSON keys must match these property names exactly when parsed.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

data class TopUpHistoryRemoteResponse(
    val mno: String,
    val amount: Int,
    val rechargeType: String,
    val packageType: String,
    val msisdn: String,
    val ts: String,
)
