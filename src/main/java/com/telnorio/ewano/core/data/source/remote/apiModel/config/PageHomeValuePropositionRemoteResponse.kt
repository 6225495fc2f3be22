/*
 * Gson-parsed home value-proposition item with the same fields and JSON keys as the shortcut
 * model: title, code and optional active and inactive image URLs.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PageHomeValuePropositionRemoteResponse(
    @SerializedName("activeImageUrl")
    val activeImageUrl: String?,
    @SerializedName("inactiveImageUrl")
    val inactiveImageUrl: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("code")
    val code: String
)
