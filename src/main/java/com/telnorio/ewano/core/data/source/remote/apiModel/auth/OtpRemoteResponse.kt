/*
 * Gson response model holding a single numeric "digits" value, read as a Long.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.auth

import com.google.gson.annotations.SerializedName

data class OtpRemoteResponse(
    @SerializedName("digits")
    val digits: Long,
)
