/*
 * Holds one bill-history entry as Gson reads it from JSON, binding each field to its annotated
 * key, with transaction details nested in BillTransactionInfo.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import com.google.gson.annotations.SerializedName

data class BillHistoryRemoteResponse(

    @SerializedName("id")
    val id: String,

    @SerializedName("billId")
    val billId: String,

    @SerializedName("alias")
    val alias: String? = "",

    @SerializedName("billType")
    val billType: String,

    @SerializedName("transactionInfo")
    val transactionInfo: BillTransactionInfo,

    @SerializedName("mno")
    val mno: String
)
