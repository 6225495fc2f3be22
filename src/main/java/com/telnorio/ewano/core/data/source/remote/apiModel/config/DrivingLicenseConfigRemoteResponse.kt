/*
 * Pairs a numeric wage with a commission kept as text, both read from explicit JSON keys.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DrivingLicenseConfigRemoteResponse(
    @SerializedName("wage")
    val wage: Long,

    @SerializedName("commission")
    val commission: String
)
