/*
 * Pairs a DeviceInfoReq with an FCM token, empty unless given, as one Gson request body.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.device

import com.google.gson.annotations.SerializedName

data class SendDeviceInfoReq(
    @SerializedName("deviceInfo")
    var deviceInfo: DeviceInfoReq,
    @SerializedName("fcmToken")
    var fcmToken: String = "",
)
