/*
 * Gson model of one balance line; the JSON value key fills amount as a Long, and @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TransactionBalancesRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val amount: Long
)
