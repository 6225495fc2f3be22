/*
 * Holds the device record's "id" string, found under the "data" key of Result.
 */
package com.sky.apps.data.source.remote.entity.deviceInfo

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: String
)
