/*
 * Wraps the JSON android entry, defaulting to a fresh AndroidVersion().
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class Version(
    @SerializedName("android")
    var androidVersion: AndroidVersion = AndroidVersion()
)
