/*
 * Reads the id in the returned JSON into deviceId.
 */
package com.sky.apps.data.apiDataModel.loginProfile

import com.google.gson.annotations.SerializedName

data class SendDeviceInfoRes(
    @SerializedName("id")
    var deviceId: String = "",
)
