/*
 * Uses the same JSON mapping as ErrorCodeResp but has no defaults, so Kotlin callers must pass
 * both values.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorCodesResp (
    @SerializedName("code")
    var code: String ,

    @SerializedName("clubMessage")
    var message: String
)
