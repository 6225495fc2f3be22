/*
 * Gson model of a campaign activation reply, holding the campaign id and a message.
 */
package com.sky.apps.data.apiDataModel.campaign

import com.google.gson.annotations.SerializedName

data class CampaignActivatedResult(
    @SerializedName("id")
    val id: String,
    @SerializedName("message")
    val message: String
)
