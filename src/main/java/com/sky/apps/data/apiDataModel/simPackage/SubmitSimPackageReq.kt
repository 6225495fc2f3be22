/*
 * Request body for buying a SIM package by its id. Gson sends mobileNumber as msisdn and
 * operatorId as mno, along with a TransactionInfo.
 */
package com.sky.apps.data.apiDataModel.simPackage

import com.google.gson.annotations.SerializedName
import com.sky.apps.data.apiDataModel.bills.TransactionInfo
import java.io.Serializable

data class SubmitSimPackageReq(
    @SerializedName("msisdn")
    var mobileNumber: String = "",

    @SerializedName("mno")
    var operatorId: String = "",

    @SerializedName("packageId")
    var packageId: String = "",

    @SerializedName("transactionInfo")
    var transactionInfo: TransactionInfo = TransactionInfo(),
) : Serializable
