package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

/**
 * Written from its mapper in ClubExtensionsKt; the fields mirror the entity it maps to.
 */
data class PlayerRateRemoteResponse(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("sum")
    val sum: Int?
)
