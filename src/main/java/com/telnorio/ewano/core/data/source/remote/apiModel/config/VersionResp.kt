/*
 * Wraps the Android version settings read from the JSON key android, and keeps the default
 * instance when that key is absent.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VersionResp(
    @SerializedName("android")
    var androidVersion: AndroidVersionResp = AndroidVersionResp()
)
