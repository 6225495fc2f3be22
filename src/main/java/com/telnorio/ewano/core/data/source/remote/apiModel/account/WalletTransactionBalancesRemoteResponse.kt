/*
 * Wraps a balances list ("data") with its total amount ("value") and a receipt-visibility flag.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletTransactionBalancesRemoteResponse(
    @SerializedName("data") val balances: List<TransactionBalancesRemoteResponse>,
    @SerializedName("value") val totalAmount: Long,
    @SerializedName("visibleReceipt") val visibleReceipt: Boolean,
)
