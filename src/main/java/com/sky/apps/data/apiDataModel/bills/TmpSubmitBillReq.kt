/*
 * Holds bill, order, pay and transaction details that Gson serializes under JSON keys matching the
 * property names.
 */
package com.sky.apps.data.apiDataModel.bills

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class TmpSubmitBillReq(
    @SerializedName("billId")
    val billId: String = "",
    @SerializedName("orderId")
    val orderId: String = "",
    @SerializedName("transactionInfo")
    val transactionInfo: TransactionInfo = TransactionInfo(),
    @SerializedName("payId")
    val payId: String = "",
)
