/*
 * Builds the bill submission body from the bill, order and pay ids plus transaction info. The
 * transaction info defaults to a new TransactionInfoRemoteResponse and is sent under the
 * transactionInfo key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubmitBillRemoteRequest(
    @SerializedName("billId")
    val billId: String = "",
    @SerializedName("orderId")
    val orderId: String = "",
    @SerializedName("transactionInfo")
    val transactionInfoResp: TransactionInfoRemoteResponse = TransactionInfoRemoteResponse(),
    @SerializedName("payId")
    val payId: String = ""
) : Serializable
