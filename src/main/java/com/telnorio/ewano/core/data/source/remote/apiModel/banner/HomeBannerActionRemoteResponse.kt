/*
 * Gson model for a banner's action, holding only its code string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.banner

import com.google.gson.annotations.SerializedName

data class HomeBannerActionRemoteResponse(
    @SerializedName("code")
    val code: String
)
