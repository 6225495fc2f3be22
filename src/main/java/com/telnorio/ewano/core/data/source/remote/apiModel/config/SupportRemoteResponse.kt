/*
 * Carries the support contact from the remote config: a phone value and an optional email.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SupportRemoteResponse(
    @SerializedName("tell")
    val tell: String,
    @SerializedName("email")
    val email: String? = ""
)
