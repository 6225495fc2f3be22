/*
 * Gson model of one campaign: its two button captions, the nested action, description, id, image
 * URL and status string, each read under its JSON key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SingleCampaignResp(
    @SerializedName("abortButtonCaption")
    val abortButtonCaption: String,
    @SerializedName("acceptButtonCaption")
    val acceptButtonCaption: String,
    @SerializedName("action")
    val action: CampaignActionResp,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("status")
    val status: String
)
