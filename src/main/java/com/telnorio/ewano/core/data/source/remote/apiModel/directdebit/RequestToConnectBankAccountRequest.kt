/*
 * Request model in which bankCode defaults to an empty string, while expiry and maxAmount are
 * nullable Strings with no defaults.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.directdebit

import com.google.gson.annotations.SerializedName

data class RequestToConnectBankAccountRequest(
    @SerializedName("bankCode")
    val bankCode: String = "",
    @SerializedName("expiry")
    val expiry: String?,
    @SerializedName("maxAmount")
    val maxAmount: String?
)
