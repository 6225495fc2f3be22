/*
 * Gson model of a banner list response: a count plus the banner entries in result.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.banner

import com.google.gson.annotations.SerializedName

data class HomeBannerRemoteResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("result")
    val result: List<HomeBannerResultRemoteResponse>
)
