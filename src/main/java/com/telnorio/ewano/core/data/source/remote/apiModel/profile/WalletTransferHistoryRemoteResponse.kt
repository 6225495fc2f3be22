/*
 * Gson-parsed wallet transfer history record; every property has a default, so absent JSON keys
 * leave empty strings or zero.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

data class WalletTransferHistoryRemoteResponse(
    @SerializedName("msisdn")
    var msisdn: String = "",
    @SerializedName("ts")
    var ts: String = "",
    @SerializedName("value")
    var value: Long = 0,
    @SerializedName("nationalCode")
    var nationalCode: String = ""
)
