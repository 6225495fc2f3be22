/*
 * Carries a package purchase request whose fields Gson writes under their SerializedName keys, and
 * Parcelize lets it pass between Android components.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.topUp

import android.os.Parcelable

import com.telnorio.ewano.core.data.source.remote.apiModel.bill.TransactionInfoRemoteResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All fields have defaults, so an empty instance can be built and filled in later through the var
 * properties.
 */
@Parcelize
data class PackageSubmitRequest(
         @SerializedName("msisdn")      var mobileNumber:String = "",
         @SerializedName("mno")         var operatorId:String = "",
         @SerializedName("packageId")   var packageId:String = "",
         @SerializedName("transactionInfo") var transactionInfoResp: TransactionInfoRemoteResponse =
                 TransactionInfoRemoteResponse(),
         @SerializedName("orderId") var orderId:String = "",
):Parcelable
