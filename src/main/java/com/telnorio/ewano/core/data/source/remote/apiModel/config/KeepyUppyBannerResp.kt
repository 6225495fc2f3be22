/*
 * Describes a banner parsed from JSON: title, image URL, club, plus an action and its actionType,
 * all required strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KeepyUppyBannerResp(
    @SerializedName("action") val action: String,
    @SerializedName("actionType") val actionType: String,
    @SerializedName("club") val club: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("title") val title: String,
)
