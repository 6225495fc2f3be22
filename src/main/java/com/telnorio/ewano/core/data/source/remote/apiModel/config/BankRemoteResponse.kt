/*
 * Bank entry as read by Gson, with every field nullable, so any key absent from the JSON arrives
 * as null and callers must handle it.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankRemoteResponse(
    @SerializedName("bankCode")
    val bankCode: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("panlist")
    val panlist: List<String>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?
)
