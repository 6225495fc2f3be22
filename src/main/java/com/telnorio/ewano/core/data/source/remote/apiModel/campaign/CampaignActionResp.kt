/*
 * Gson model of a campaign action: type is declared non-null, while method, url and page may be
 * null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CampaignActionResp(
    @SerializedName("method")
    val method: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("page")
    val page: String?
)
