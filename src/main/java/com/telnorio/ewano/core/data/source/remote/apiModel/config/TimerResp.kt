/*
 * Holds two timestamp strings; with no SerializedName, the property names are themselves the JSON
 * keys.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

@Keep
data class TimerResp(
    val effts: String?,
    val expts: String?
)
