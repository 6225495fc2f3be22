/*
 * Gson target for a violation inquiry reply. The payId property is filled from the JSON key
 * "billPaymentId", so renaming the property is safe but changing the annotation is not. amount and
 * referenceId are read as Long.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import com.google.gson.annotations.SerializedName

data class ViolationInquiryRemoteResponse(
    @SerializedName("amount") val amount: Long,
    @SerializedName("billId") val billId: String,
    @SerializedName("billPaymentId") val payId: String,
    @SerializedName("referenceId") val referenceId: Long,
    @SerializedName("id") val id: String,
    @SerializedName("paymentType") val paymentType: String,
    @SerializedName("status") val status: String,
    @SerializedName("ts") val ts: String,
    @SerializedName("userId") val userId: String
)
