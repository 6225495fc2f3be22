/*
 * Holds the device id read from the response's JSON key id, defaulting to empty.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.device

import com.google.gson.annotations.SerializedName

data class SendDeviceInfoResp(
    @SerializedName("id")
    var deviceId: String = "",
)
