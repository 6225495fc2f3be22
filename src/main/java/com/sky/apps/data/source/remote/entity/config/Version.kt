/*
 * Maps the "android" and "ios" keys of a version object, each into its own typed entry.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class Version(
    @SerializedName("android")
    val android: Android,
    @SerializedName("ios")
    val ios: Ios
)
