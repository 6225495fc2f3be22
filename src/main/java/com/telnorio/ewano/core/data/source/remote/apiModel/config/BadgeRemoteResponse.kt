/*
 * Holds a badge with a text color and content, both nullable.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BadgeRemoteResponse(
    @SerializedName("color") val color: String?,
    @SerializedName("content") val content: String?
)
