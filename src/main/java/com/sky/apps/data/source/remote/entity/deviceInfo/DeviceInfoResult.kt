/*
 * Maps the "meta", "result" and "status" keys of a device-info response; the nested Result has its
 * own separate Status.
 */
package com.sky.apps.data.source.remote.entity.deviceInfo

import com.google.gson.annotations.SerializedName

data class DeviceInfoResult(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("result")
    val result: Result,
    @SerializedName("status")
    val status: StatusX
)
