/*
 * Gson model for a banner entry; absent id or url keys stay as empty strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.general

import com.google.gson.annotations.SerializedName

data class SpecialBannerRemoteResponse(
    @SerializedName("id") var id: String = "",
    @SerializedName("url") var url: String = ""
)
