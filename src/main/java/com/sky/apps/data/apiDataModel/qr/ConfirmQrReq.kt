/*
 * Gson request body with amount and orderId, both empty strings by default.
 */
package com.sky.apps.data.apiDataModel.qr

import com.google.gson.annotations.SerializedName

data class ConfirmQrReq(

    @SerializedName("amount")
    val amount: String = "",

    @SerializedName("orderId")
    val orderId: String = ""
)
