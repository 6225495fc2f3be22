/*
 * Carries one entry with a key, title and color, each read as a plain string from the JSON field
 * of the same name.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Home(
    @SerializedName("key")
    val key: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("color")
    val color: String
)
