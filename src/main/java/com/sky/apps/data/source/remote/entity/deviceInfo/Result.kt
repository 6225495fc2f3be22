/*
 * Groups the device Data and an inner Status, read from the "data" and "status" keys.
 */
package com.sky.apps.data.source.remote.entity.deviceInfo

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("status")
    val status: Status
)
