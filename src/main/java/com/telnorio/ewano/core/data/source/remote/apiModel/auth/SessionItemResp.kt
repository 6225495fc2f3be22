/*
 * Holds one session entry that Gson fills from JSON, where absent keys keep the empty-string or
 * false defaults.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.auth

import com.google.gson.annotations.SerializedName

/**
 * JSON keys createdts, model and manufacturer fill dateTime, device and type.
 */
data class SessionItemResp(
    @SerializedName("id") var id: String = "",
    @SerializedName("deviceId") var deviceId: String = "",
    @SerializedName("status") var status: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("createdts") var dateTime: String = "",
    @SerializedName("model") var device: String = "",
    @SerializedName("manufacturer") var type: String = "",
    @SerializedName("current") var currentSession: Boolean = false
)
