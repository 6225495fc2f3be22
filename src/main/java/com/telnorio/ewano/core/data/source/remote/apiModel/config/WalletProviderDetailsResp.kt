/*
 * Maps a JSON imageUrls array of strings; a missing array defaults to an empty list.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletProviderDetailsResp(
    @SerializedName("imageUrls")
    val imageUrls: ArrayList<String> = arrayListOf()
)
