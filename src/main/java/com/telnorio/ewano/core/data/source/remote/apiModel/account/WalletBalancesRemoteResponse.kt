/*
 * Holds one wallet balance entry as Gson reads it from a remote account response, with each
 * property bound to its JSON key by SerializedName. Nested attributes, linked card and reserved
 * entries come from their own response classes.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

/**
 * Several parameters have no default, so Kotlin generates no no-argument constructor and Gson
 * builds the object without calling this one. A missing key then leaves a non-null String such as
 * id null, and leaves value, main, credit and priority at 0 or false.
 */
data class WalletBalancesRemoteResponse(
    @SerializedName("attributes")
    val attributes: WalletAttributesRemoteResponse?,
    @SerializedName("balanceId")
    val balanceId: String,
    @SerializedName("balanceType")
    val balanceType: String,
    @SerializedName("createdts")
    val createdts: String? = null,
    @SerializedName("creator")
    val creator: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("effts")
    val effts: String? = null,
    @SerializedName("expts")
    val expts: String? = null,
    @SerializedName("id")
    val id: String,
    @SerializedName("main")
    val main: Boolean,
    @SerializedName("credit")
    val credit: Boolean,
    @SerializedName("reserved")
    val reserved: List<WalletBalanceReservedRemoteResponse>? = null,
    @SerializedName("status")
    val status: String,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("updatedts")
    val updatedts: String? = null,
    @SerializedName("value")
    val value: Long,
    @SerializedName("linkedCard")
    val linkedCard: WallerLinkedCardRemoteResponse?,
    @SerializedName("tags")
    val tags: String? = null,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("actionCode")
    val actionCode: String? = null,
    @SerializedName("badgeCode")
    val badgeCode: String? = null,
    @SerializedName("creditAccountId")
    val creditAccountId: String? = null,
    @SerializedName("creditId")
    val creditId: String? = null
)
