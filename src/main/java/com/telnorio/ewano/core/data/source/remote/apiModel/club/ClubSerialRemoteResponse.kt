/*
 * Gson model pairing a key with a serial, both declared as non-null strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

data class ClubSerialRemoteResponse(
    @SerializedName("key")
    val key: String,
    @SerializedName("serial")
    val serial: String
)
