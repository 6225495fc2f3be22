/*
 * Request body for a mobile recharge. Gson writes mobileNumber as msisdn and operatorId as mno.
 * rechargeType defaults to NORMAL and amount is sent as a string, not a number.
 */
package com.sky.apps.data.apiDataModel.simPackage

import com.google.gson.annotations.SerializedName
import com.sky.apps.data.apiDataModel.bills.TransactionInfo
import java.io.Serializable

data class SubmitCardChargeReq(
    @SerializedName("msisdn")
    var mobileNumber: String = "",

    @SerializedName("mno")
    var operatorId: String = "",

    @SerializedName("rechargeType")
    var rechargeType: String = "NORMAL",

    @SerializedName("amount")
    var amount: String = "",

    @SerializedName("transactionInfo")
    var transactionInfo: TransactionInfo = TransactionInfo(),

    @SerializedName("orderId")
    var orderId: String = "",
) : Serializable
