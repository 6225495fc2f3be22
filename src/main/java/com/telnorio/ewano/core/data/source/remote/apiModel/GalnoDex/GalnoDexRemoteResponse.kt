/*
 * Gson-mapped order details read before a payment continues: amount, msisdn, client, provider,
 * branch and tracking identifiers.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also generates a no-arg constructor and a key missing
 * from the JSON reads as an empty string.
 */
data class GalnoDexRemoteResponse(
    @SerializedName("orderId") val orderId: String = "",
    @SerializedName("amount") val amount: String = "",
    @SerializedName("msisdn") val msisdn: String = "",
    @SerializedName("clientId") val clientId: String = "",
    @SerializedName("providerTitle") val providerTitle: String = "",
    @SerializedName("providerCode") val providerCode: String = "",
    @SerializedName("branchTitle") val branchTitle: String = "",
    @SerializedName("branchCode") val branchCode: String = "",
    @SerializedName("trackId") val trackId: String = "",

) {
    /**
     * Only msisdn and clientId are checked: msisdn "" with clientId "7" gives false, while both
     * non-empty gives true even if amount is empty.
     */
    fun isObjectValidToContinue(): Boolean {
        return msisdn.isNotEmpty() && clientId.isNotEmpty()
    }
}
