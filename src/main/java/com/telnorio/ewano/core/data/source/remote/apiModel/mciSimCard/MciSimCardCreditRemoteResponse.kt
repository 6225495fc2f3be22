/*
 * Gson reads the "balance" JSON field here; the Kotlin default is 0.0.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.mciSimCard

import com.google.gson.annotations.SerializedName

data class MciSimCardCreditRemoteResponse(
    @SerializedName("balance") var balance: Double = 0.0
)
