/*
 * Gson-parsed home shortcut: a title, a code and optional image URLs for active and inactive
 * states.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin nullability, so a missing title or code can still arrive as null.
 */
@Keep
data class PageHomeShortcutsRemoteResponse(
    @SerializedName("activeImageUrl")
    val activeImageUrl: String?,
    @SerializedName("inactiveImageUrl")
    val inactiveImageUrl: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("code")
    val code: String
)
