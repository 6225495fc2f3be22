/*
 * Gson request body for confirming a QR payment.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.qrcode

import com.google.gson.annotations.SerializedName

/**
 * balances is sent as accountBalances and has no default, so callers must pass it.
 */
data class ConfirmQrRequest(
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("orderId")
    val orderId: String? = "",
    @SerializedName("accountBalances")
    val balances: ArrayList<String>
)
