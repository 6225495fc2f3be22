package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

/**
 * Written from its mapper in ClubExtensionsKt; the fields mirror the entity it maps to.
 */
data class PlayerRemoteResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("rate")
    val rate: Float = 0f
)
