/*
 * Carries an information dialog's title, subtitle, body lines and footer, parsed by Gson; the JSON
 * key "serviceCode" fills serviceCategory, the only nullable field.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InformationDialogRemoteResponse(
    @SerializedName("body") val body: List<String>,
    @SerializedName("footer") val footer: String,
    @SerializedName("serviceCode") val serviceCategory: String?,
    @SerializedName("subTitle") val subTitle: String,
    @SerializedName("title") val title: String,
)
