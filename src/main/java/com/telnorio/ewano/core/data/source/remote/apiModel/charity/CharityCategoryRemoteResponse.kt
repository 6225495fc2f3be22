/*
 * Holds one charity category as Gson reads it from JSON; unlike the city and campaign models, it
 * is not Serializable.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.charity

import com.google.gson.annotations.SerializedName

/**
 * A missing priority stays null rather than becoming 0, because it is an Int? field.
 */
data class CharityCategoryRemoteResponse(
    @SerializedName("charityId")
    val charityId: String?,
    @SerializedName("clientId")
    val clientId: String?,
    @SerializedName("createdts")
    val createdts: String?,
    @SerializedName("creator")
    val creator: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("parentId")
    val parentId: String?,
    @SerializedName("priority")
    val priority: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("title")
    val title: String
)
