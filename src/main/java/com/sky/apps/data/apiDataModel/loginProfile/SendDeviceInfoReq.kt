/*
 * Pairs a DeviceInfo with the FCM token to send; neither field has a default.
 */
package com.sky.apps.data.apiDataModel.loginProfile

import com.google.gson.annotations.SerializedName

data class SendDeviceInfoReq(
    @SerializedName("deviceInfo")
    var deviceInfo: DeviceInfo,
    @SerializedName("fcmToken")
    var fcmToken: String
)
