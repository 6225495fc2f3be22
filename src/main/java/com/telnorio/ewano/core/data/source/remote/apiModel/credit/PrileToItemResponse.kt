/*
 * Holds one FAQ entry, with Gson reading its question from JSON key Q and its answer from key A.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrileToItemResponse(
    @SerializedName("Q")
    var question: String,
    @SerializedName("A")
    var answer: String,
)
