/*
 * Holds the bill service's core config, which here carries only the settings under the
 * "inputDigits" key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BillServiceCoreConfigRemoteResponse(
    @SerializedName("inputDigits") val inputDigits: InputDigitsRemoteResponse,
)
