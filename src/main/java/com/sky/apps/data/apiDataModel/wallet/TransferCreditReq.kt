/*
 * Gson request body for a credit transfer, with the amount sent as a string.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class TransferCreditReq(
    @SerializedName("amount")
    var amount:String = ""
)
