/*
 * Holds one intro item's title, description and image address; the JSON key "imageUrl" is mapped
 * onto the property image.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IntroRemoteResponse(
    @SerializedName("description") val description: String,
    @SerializedName("imageUrl") val image: String,
    @SerializedName("title") val title: String,
)
