/*
 * Mirrors DrivingLicenseRemoteResponse for the negative score section and nests
 * DrivingNegativeScoreConfigRemoteResponse as its config; only badge is declared nullable.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DrivingNegativeScoreRemoteResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,

    @SerializedName("title")
    val title: String,

    @SerializedName("config")
    val config: DrivingNegativeScoreConfigRemoteResponse
)
