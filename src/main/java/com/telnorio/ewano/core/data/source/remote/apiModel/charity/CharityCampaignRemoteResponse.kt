/*
 * Holds one charity campaign's title and amounts as Gson reads them from JSON.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.charity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * If maxAmount or usedAmount is missing from the JSON, Gson leaves it at 0.
 */
data class CharityCampaignRemoteResponse(
    @SerializedName("maxAmount")
    val maxAmount: Int,
    @SerializedName("parentId")
    val parentId: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("usedAmount")
    val usedAmount: Int
) : Serializable
