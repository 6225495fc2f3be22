/*
 * Holds badge styling: a text color, a background color and content, each nullable.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BadgeMoreRemoteResponse(
    @SerializedName("color") val color: String?,
    @SerializedName("bgColor") val bgColor: String?,
    @SerializedName("content") val content: String?
)
