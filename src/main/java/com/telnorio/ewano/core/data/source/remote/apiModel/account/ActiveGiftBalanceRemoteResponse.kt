/*
 * Gson model of an active gift balance's title, message, subtitle, imageUrl and description; each
 * is nullable with a null default, so any key missing from the JSON leaves its field null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class ActiveGiftBalanceRemoteResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("description")
    val description: String? = null
)
