/*
 * Gson model of one campaign card: id, title, description, imageUrl, status and buttonCaption, all
 * declared non-null strings; @Keep holds it through shrinking, and CampaignsResp lists these.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CampaignItemResp(
    @SerializedName("buttonCaption")
    val buttonCaption: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("title")
    val title: String
)
