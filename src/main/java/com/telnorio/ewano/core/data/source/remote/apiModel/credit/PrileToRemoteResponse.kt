/*
 * Holds a titled FAQ section parsed by Gson, where the JSON key faq fills list with
 * PrileToItemResponse entries.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrileToRemoteResponse(
    @SerializedName("title")
    var title: String,
    @SerializedName("faq")
    var list: List<PrileToItemResponse>
)
