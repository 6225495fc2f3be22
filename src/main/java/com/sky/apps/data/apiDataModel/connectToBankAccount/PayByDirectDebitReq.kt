/*
 * Gson request body carrying one amount, which is zero when unset.
 */
package com.sky.apps.data.apiDataModel.connectToBankAccount

import com.google.gson.annotations.SerializedName

data class PayByDirectDebitReq(
    @SerializedName("amount")
    val amount: Long = 0L
)
