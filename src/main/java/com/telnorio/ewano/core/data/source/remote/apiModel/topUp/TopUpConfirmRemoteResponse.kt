/*
 * Holds the balance Gson reads from a top-up confirmation, and balance is nullable.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.topUp

import com.google.gson.annotations.SerializedName

data class TopUpConfirmRemoteResponse(
        @SerializedName("balance")   var balance: String? = "",
)
