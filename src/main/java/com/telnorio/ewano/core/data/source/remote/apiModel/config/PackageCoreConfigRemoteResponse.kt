/*
 * Holds the package config, read from the JSON "mnoBased" array into mnoBasedList.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PackageCoreConfigRemoteResponse(
    @SerializedName("mnoBased") val mnoBasedList: List<MnoPackageBasedRemoteResponse>
)
