/*
 * Gson reads the single "message" string of this response into this holder.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.mpg

import com.google.gson.annotations.SerializedName

data class MpgOtpRemoteResponse(
    @SerializedName("message") val message: String,
)
