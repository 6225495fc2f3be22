/*
 * Carries bill, order and pay IDs and a TransactionInfo under Gson key names. It is Serializable
 * and has a default for every field.
 */
package com.sky.apps.data.apiDataModel.bills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubmitBillReq(
    @SerializedName("billId")
    val billId: String = "",
    @SerializedName("orderId")
    val orderId: String = "",
    @SerializedName("transactionInfo")
    val transactionInfo: TransactionInfo = TransactionInfo(),
    @SerializedName("payId")
    val payId : String = "",
    ) : Serializable
