/*
 * One home banner entry; imageUrl has no annotation, so Gson matches it by its field name.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerHomeRemoteResponse(
    @SerializedName("code")
    val code: String?,
    val imageUrl: String?,
)
