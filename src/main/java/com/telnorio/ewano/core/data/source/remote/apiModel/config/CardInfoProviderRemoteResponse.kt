/*
 * Holds one entry from the card info providers list, which identifies the provider only by its
 * bank id string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardInfoProviderRemoteResponse(
    @SerializedName("bankId")
    val bankId: String
)
