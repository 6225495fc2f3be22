/*
 * Receives a token, refresh token, expiry and type from JSON via Gson, all held as mutable
 * strings.
 */
package com.sky.apps.data.apiDataModel.more

import com.google.gson.annotations.SerializedName

data class PwaTokenRes(
    @SerializedName("token") var token: String = "",
    @SerializedName("refreshToken") var refreshToken: String = "",
    @SerializedName("expires") var expires: String = "",
    @SerializedName("type") var type: String = ""
)
