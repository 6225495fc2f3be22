/*
 * Describes the direct debit section as a title, a status, an optional badge, a list of entries
 * under the JSON key "data", and a minimum amount as a Long.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DirectDebitRemoteResponse(
    @SerializedName("title")
    val title: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,

    @SerializedName("data")
    val directDebitData: List<DirectDebitDataRemoteResponse>? = listOf(),

    @SerializedName("minAmount")
    val minAmount: Long
)
