/*
 * Holds the transaction filter settings parsed by Gson, split into one filter set for the wallet
 * and one for card transfers.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TransactionFiltersRemoteResponse(
    @SerializedName("wallet")
    val wallet: WalletTransactionFiltersRemoteResponse,
    @SerializedName("cardTransfer")
    val cardTransfer: CardTransferTransactionFiltersRemoteResponse,
)
