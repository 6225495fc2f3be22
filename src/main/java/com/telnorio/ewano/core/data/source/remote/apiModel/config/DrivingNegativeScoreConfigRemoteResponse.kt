/*
 * Has the same shape as DrivingLicenseConfigRemoteResponse: a Long wage plus a commission String,
 * each mapped by an explicit JSON key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DrivingNegativeScoreConfigRemoteResponse(
    @SerializedName("wage")
    val wage: Long,

    @SerializedName("commission")
    val commission: String
)
