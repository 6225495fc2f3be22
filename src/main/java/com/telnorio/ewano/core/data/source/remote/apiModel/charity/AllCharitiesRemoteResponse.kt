package com.telnorio.ewano.core.data.source.remote.apiModel.charity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills fields by their SerializedName keys and does not enforce Kotlin nullability, so id
 * and title can still be null if the server omits them. Java serialization needs every nested type
 * to be Serializable; cities and campaign are.
 */
data class AllCharitiesRemoteResponse(
    @SerializedName("cities")
    val cities: List<CharityCityRemoteResponse>?,
    @SerializedName("cityBased")
    val cityBased: Boolean,
    @SerializedName("clientId")
    val clientId: String?,
    @SerializedName("expts")
    val expts: String?,
    @SerializedName("createdts")
    val createdts: String?,
    @SerializedName("creator")
    val creator: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("bannerUrl")
    val bannerUrl: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("priority")
    val priority: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("campaign")
    val campaign: CharityCampaignRemoteResponse? = null
) : Serializable
