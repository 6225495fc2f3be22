/*
 * Gson maps an IBAN response, filling accountNumber from "accountId"; the name key here is
 * camel-case "fullName", and ts stays a string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bankCard

import com.google.gson.annotations.SerializedName

data class IbnResp(
    @SerializedName("iban")
        var iban: String="",
    @SerializedName("fullName")
        var fullName: String="",
    @SerializedName("accountId")
        var accountNumber: String="",
    @SerializedName("ts")
        var ts: String=""
)
