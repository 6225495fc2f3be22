/*
 * Wraps the list of error messages that the remote config returns under the "errors" key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigErrorsRemoteResponse(
    @SerializedName("errors")
    val errorMessagesRemoteResponses: List<ErrorMessagesRemoteResponse>
)
