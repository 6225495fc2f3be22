/*
 * Maps the cardSamples JSON array, each entry holding image URLs; it defaults to an empty list.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletProviderResp(
    @SerializedName("cardSamples")
    val cardSamples: ArrayList<WalletProviderDetailsResp> = arrayListOf()
)
