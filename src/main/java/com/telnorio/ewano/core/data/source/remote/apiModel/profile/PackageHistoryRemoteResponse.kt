/*
 * Gson-decoded entry in the package request history of one msisdn.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

/**
 * In Kotlin construction only msisdn is required, and the nullable fields default to empty
 * strings.
 */
data class PackageHistoryRemoteResponse(
    @SerializedName("requestts")
    val requestts: String? = "",
    @SerializedName("packageId")
    val packageId: String? = "",
    @SerializedName("packageCode")
    val packageCode: String? = "",
    @SerializedName("msisdn")
    val msisdn:String
)
