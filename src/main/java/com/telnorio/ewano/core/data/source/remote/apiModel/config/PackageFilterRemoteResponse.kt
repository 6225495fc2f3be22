/*
 * Holds a package filter; with no SerializedName, the JSON keys must match the property names.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

@Keep
data class PackageFilterRemoteResponse(
    val title: String,
    val duration: String,
    val durationType: String,
)
