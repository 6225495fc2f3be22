/*
 * Wraps the list of home banners found under the JSON key "home".
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerRemoteResponse(
    @SerializedName("home")
    val home: List<BannerHomeRemoteResponse>,
)
