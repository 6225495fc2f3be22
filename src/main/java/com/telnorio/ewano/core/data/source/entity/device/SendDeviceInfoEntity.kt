/*
 * Holds one device id that Gson maps to the JSON key deviceId.
 */
package com.telnorio.ewano.core.data.source.entity.device

import com.google.gson.annotations.SerializedName

data class SendDeviceInfoEntity(
    @SerializedName(
        "deviceId"
    ) var deviceId: String = ""
)
