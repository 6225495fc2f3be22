/*
 * Holds the list of home buttons, parsed by Gson from the "homeButtons" JSON array.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PrileRaRemoteResponse(
    @SerializedName("homeButtons")
    val homeButtonRemoteResponses: List<HomeButtonRemoteResponse>
)
