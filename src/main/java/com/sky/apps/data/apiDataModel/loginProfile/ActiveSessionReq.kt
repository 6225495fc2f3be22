/*
 * Gson body carrying a device ID and a key; both default to empty strings, so it can be built with
 * no arguments.
 */
package com.sky.apps.data.apiDataModel.loginProfile

import com.google.gson.annotations.SerializedName

data class ActiveSessionReq(
    @SerializedName("deviceId")
    val deviceId : String="",
    @SerializedName("key")
    val key: String=""
)
