/*
 * Gson request body carrying a device id and a key, both defaulting to empty strings so it can be
 * built with no arguments.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.auth

import com.google.gson.annotations.SerializedName

data class ActiveSessionReq(
    @SerializedName("deviceId")
    val deviceId: String = "",
    @SerializedName("key")
    val key: String = ""
)
