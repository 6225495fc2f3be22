/*
 * Gson model for about data, marked @Keep so shrinking leaves its fields intact for reflection.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key website maps to the property webSite.
 */
@Keep
data class AboutRemoteResponse(
    @SerializedName("description")
    var description: String,

    @SerializedName("location")
    var location: String,

    @SerializedName("website")
    var webSite: String,

    @SerializedName("instagram")
    var instagram: String,

    @SerializedName("linkedin")
    var linkedin: String,
)
