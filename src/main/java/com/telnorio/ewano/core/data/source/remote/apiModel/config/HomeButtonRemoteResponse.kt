/*
 * Describes one button read from JSON, with a code, title, description, an enabled flag and badge
 * data.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only badge is nullable, and it defaults to null when built from Kotlin; badgeCode is always
 * required.
 */
@Keep
data class HomeButtonRemoteResponse(
    @SerializedName("badge")
    val badge: String? = null,
    @SerializedName("badgeCode")
    val badgeCode: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("title")
    val title: String
)
