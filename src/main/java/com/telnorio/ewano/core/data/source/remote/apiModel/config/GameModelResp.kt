/*
 * Describes one game entry from the remote config, pairing a name, title, thumbnail and banner
 * with an action and its action type.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String in Kotlin, and each serialized key matches its property name.
 */
@Keep
data class GameModelResp(
    @SerializedName("action")
    val action: String,
    @SerializedName("actionType")
    val actionType: String,
    @SerializedName("banner")
    val banner: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("title")
    val title: String,
)
