/*
 * Carries one wallet-transfer entry as Gson parses it from JSON; key "thumbnail" fills iconUrl and
 * key "prefixes" fills validPrefixes.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MnoWalletTransferBasedRemoteResponse (
    @SerializedName("title")
    val title: String,
    @SerializedName("mno")
    val mno: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("thumbnail")
    val iconUrl: String,
    @SerializedName("prefixes")
    val validPrefixes: List<String>
)
