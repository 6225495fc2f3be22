/*
 * Describes this device for the server as a Gson body under the SerializedName keys. Fixed
 * platform strings and values from the core util helpers fill the defaults.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.device

import com.telnorio.ewano.core.util.getAndroidSdkVersion
import com.telnorio.ewano.core.util.getAppVersion
import com.telnorio.ewano.core.util.getDeviceCompany
import com.telnorio.ewano.core.util.getDeviceModel
import com.google.gson.annotations.SerializedName

/**
 * Default arguments call the helpers again for each instance built without them. udid and the
 * screen sizes stay empty unless the caller passes them. The SDK level is turned into text.
 */
data class DeviceInfoReq(
    @SerializedName("udid")
    var deviceAdId: String = "",
    @SerializedName("deviceType")
    var deviceType: String = "ANDROID",
    @SerializedName("manufacturer")
    var manufacturer: String = getDeviceCompany(),
    @SerializedName("model")
    var deviceModel: String = getDeviceModel(),
    @SerializedName("os")
    var os: String = "android",
    @SerializedName("osVersion")
    var osVersion: String = getAndroidSdkVersion().toString(),
    @SerializedName("appVersion")
    var appVersion: String = getAppVersion(),
    @SerializedName("screenWidth")
    var screenWidth: String = "",
    @SerializedName("screenHeight")
    var screenHeight: String = ""
)
