/*
 * Describes a general remote config item: a code and title, image URLs for its active and inactive
 * states, and an optional badge.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves null.
 */
@Keep
data class GeneralRemoteResponse(
    @SerializedName("activeImageUrl")
    val activeImageUrl: String?,
    @SerializedName("inactiveImageUrl")
    val inactiveImageUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("badge")
    val badge: BadgeMoreRemoteResponse?
)
