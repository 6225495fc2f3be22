/*
 * Maps one FAQ pair from the short JSON keys Q and A to question and answer.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FaqItemResponse(
    @SerializedName("Q")
    var question: String,
    @SerializedName("A")
    var answer: String,
)
