/*
 * Gson model of one campaign prompt. It holds accept and abort button captions, a description, an
 * image URL, a status string and a nested Action object.
 */
package com.sky.apps.data.apiDataModel.campaign

import com.google.gson.annotations.SerializedName

data class CampaignResult(
    @SerializedName("abortButtonCaption")
    val abortButtonCaption: String,
    @SerializedName("acceptButtonCaption")
    val acceptButtonCaption: String,
    @SerializedName("action")
    val action: Action,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("status")
    val status: String
)
