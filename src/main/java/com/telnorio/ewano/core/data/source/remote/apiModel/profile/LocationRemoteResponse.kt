/*
 * Carries a latitude and longitude pair that Gson decodes from the keys lat and long.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

data class LocationRemoteResponse(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("long")
    val long: Double,
)
