package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

/**
 * Written from its mapper in ClubExtensionsKt; the fields mirror the entity it maps to.
 */
data class IntroRemoteResponse(
    @SerializedName("description")
    val description: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?
)
