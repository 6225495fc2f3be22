/*
 * Gson request body naming a bank by code; expiry and maxAmount are strings that may be null.
 */
package com.sky.apps.data.apiDataModel.connectToBankAccount

import com.google.gson.annotations.SerializedName

data class RequestToConnectBankAccountReq(
    @SerializedName("bankCode")
    val bankCode: String = "",
    @SerializedName("expiry")
    val expiry: String?,
    @SerializedName("maxAmount")
    val maxAmount: String?
)
