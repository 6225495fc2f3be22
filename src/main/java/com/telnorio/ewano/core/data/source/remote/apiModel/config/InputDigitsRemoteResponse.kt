/*
 * Optional min and max bounds parsed from JSON; a missing key leaves that bound null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InputDigitsRemoteResponse(
    @SerializedName("max") val max: Int?,
    @SerializedName("min") val min: Int?,
)
