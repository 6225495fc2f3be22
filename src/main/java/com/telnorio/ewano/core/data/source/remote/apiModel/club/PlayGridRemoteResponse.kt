package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

/**
 * Written from its mapper in ClubExtensionsKt; the fields mirror the entity it maps to.
 */
data class PlayGridRemoteResponse(
    @SerializedName("goalsCount")
    val goalsCount: Int?,
    @SerializedName("point")
    val point: Int?,
    @SerializedName("teamTitle")
    val teamTitle: String?,
    @SerializedName("winsCount")
    val winsCount: Int?
)
