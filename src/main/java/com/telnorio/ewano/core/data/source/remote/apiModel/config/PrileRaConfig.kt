/*
 * Holds per-platform settings, parsed from the "android" and "ios" JSON keys.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import com.google.gson.annotations.SerializedName

data class PrileRaConfig(
    @SerializedName("android")
    val android: Android,
    @SerializedName("ios")
    val ios: Ios
)
