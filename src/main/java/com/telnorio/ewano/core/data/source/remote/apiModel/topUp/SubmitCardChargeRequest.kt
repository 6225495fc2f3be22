/*
 * Carries a card charge request by amount. It is shaped like the package request but has
 * rechargeType and amount in place of packageId, and it is serialized by Gson and passed between
 * components through Parcelize.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.topUp

import android.os.Parcelable

import com.telnorio.ewano.core.data.source.remote.apiModel.bill.TransactionInfoRemoteResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * rechargeType defaults to NORMAL, and every other field starts empty.
 */
@Parcelize
data class SubmitCardChargeRequest(
        @SerializedName("msisdn")  var mobileNumber:String = "",
        @SerializedName("mno")     var operatorId:String = "",
        @SerializedName("rechargeType")  var rechargeType:String = "NORMAL",
        @SerializedName("amount")  var amount:String = "",
        @SerializedName("transactionInfo") var transactionInfoResp:TransactionInfoRemoteResponse =
                TransactionInfoRemoteResponse(),
        @SerializedName("orderId") var orderId:String = "",
):Parcelable
