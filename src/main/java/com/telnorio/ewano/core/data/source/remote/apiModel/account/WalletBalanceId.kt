/*
 * Wraps one balance id under the JSON key balanceId.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class WalletBalanceId(
    @SerializedName("balanceId")
    val balanceId: String = ""
)
