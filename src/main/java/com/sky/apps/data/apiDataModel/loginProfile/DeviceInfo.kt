/*
 * Describes the current device as a Gson-serialized object, filling most fields from
 * android.os.Build, fixed Android labels and DeviceUtils.appVersion, so a caller usually sets only
 * the ad ID and the screen size.
 */
package com.sky.apps.data.apiDataModel.loginProfile

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * Defaults are evaluated each time an instance is built, and some JSON keys differ from property
 * names: deviceAdId serializes as udid and deviceModel as model, while osVersion holds the SDK
 * level as text, e.g. 33 becomes "33".
 */
data class DeviceInfo (
    @SerializedName("udid")
    var deviceAdId: String = "",
    @SerializedName("deviceType")
    var deviceType: String = "ANDROID",
    @SerializedName("manufacturer")
    var manufacturer: String = Build.MANUFACTURER,
    @SerializedName("model")
    var deviceModel: String = Build.MODEL,
    @SerializedName("os")
    var os: String = "android",
    @SerializedName("osVersion")
    var osVersion: String = Build.VERSION.SDK_INT.toString(),
    @SerializedName("appVersion")
    var appVersion: String =  DeviceUtils.appVersion,
    @SerializedName("screenWidth")
    var screenWidth: String = "",
    @SerializedName("screenHeight")
    var screenHeight: String =  "",

    )
