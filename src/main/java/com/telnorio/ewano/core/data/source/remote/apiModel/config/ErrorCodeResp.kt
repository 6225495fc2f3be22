/*
 * Maps one error entry from JSON, reading the clubMessage key into message; both default to empty
 * strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorCodeResp(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("clubMessage")
    var message: String = ""
)
