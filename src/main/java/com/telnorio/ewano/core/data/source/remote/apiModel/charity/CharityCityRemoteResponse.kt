/*
 * Holds one city entry from a charity's cities list; it is Serializable because its parent
 * response is.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.charity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson can leave parentTitle null when the key is absent, even though its declared type is
 * non-null.
 */
data class CharityCityRemoteResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("id")
    val id: String,
    @SerializedName("isDefault")
    val isDefault: Boolean?,
    @SerializedName("parentId")
    val parentId: String?,
    @SerializedName("parentTitle")
    val parentTitle: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String?
) : Serializable
