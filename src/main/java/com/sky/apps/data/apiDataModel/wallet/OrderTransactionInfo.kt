/*
 * Carries the terminalId field from an order transaction's "info" JSON object.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class OrderTransactionInfo(
    @SerializedName("terminalId")
    val terminalId: String? = null
)
